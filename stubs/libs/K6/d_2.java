// kotlin-reflect's AbstractBinaryClassAnnotationLoader under the name the code calls: j = isImplicitRepeatableContainer.
package K6;

public interface d_2 {
    boolean j(R6.d_2 classId);
}
