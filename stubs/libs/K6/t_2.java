// kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor under the name the code calls.
package K6;

public interface t_2 {
}
