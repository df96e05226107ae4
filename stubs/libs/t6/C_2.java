// kotlin-reflect's NotFoundClasses.ClassRequest (data class: classId, typeParametersCount) under the
// name the code calls.
package t6;

import java.util.List;
import java.util.Objects;

public final class C_2 {
    public final R6.d_2 a;
    public final List<?> b;

    public C_2(R6.d_2 classId, List<?> typeParametersCount) {
        this.a = classId;
        this.b = typeParametersCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C_2)) {
            return false;
        }
        C_2 request = (C_2) other;
        return Objects.equals(a, request.a) && Objects.equals(b, request.b);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "ClassRequest(classId=" + a + ", typeParametersCount=" + b + ')';
    }
}
