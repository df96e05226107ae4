// kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor under the name the code calls:
// B0 = visit, A = visitEnum, o0 = visitClassLiteral, y0 = visitAnnotation, m = visitEnd (no-ops
// unless an implementation overrides them).
package K6;

public interface t_2 {
    default void B0(Object value) {
    }

    default void A(R6.d_2 enumClassId, R6.i_2 entryName) {
    }

    default void o0(W6.f_2 value) {
    }

    default s_2 y0(R6.d_2 classId) {
        return null;
    }

    default void m() {
    }
}
