// kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor under the name the code calls:
// s = visit, o = visitClassLiteral, p = visitEnum, q = visitAnnotation, n = visitArray, m = visitEnd.
package K6;

public interface s_2 {
    void s(R6.i_2 name, Object value);

    void o(R6.i_2 name, W6.f_2 value);

    void p(R6.i_2 name, R6.d_2 enumClassId, R6.i_2 entryName);

    s_2 q(R6.d_2 classId, R6.i_2 name);

    t_2 n(R6.i_2 name);

    void m();
}
