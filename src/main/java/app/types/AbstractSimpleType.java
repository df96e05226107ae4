package app.types;

import java.util.Iterator;

/**
 * The two overrides only forward to the abstract withNullability and withAttributes.
 */
public abstract class AbstractSimpleType extends i7.i0_2 implements l7.f_2, l7.g_2 {
    @Override
    public i7.i0_2 M0(boolean nullable) {
        return withNullability(nullable);
    }

    @Override
    public i7.i0_2 O0(app.types.N_2 attributes) {
        return withAttributes(attributes);
    }

    public abstract AbstractSimpleType withAttributes(app.types.N_2 attributes);

    public abstract AbstractSimpleType withNullability(boolean nullable);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = f().iterator();
        while (it.hasNext()) {
            sb.append("[");
            sb.append(T6.g_2.c.x((u6.b_2) it.next(), null));
            sb.append("] ");
        }
        sb.append(I0());
        if (!B0().isEmpty()) {
            Q5.n_2.B0(B0(), sb, ", ", "<", ">", null, 112);
        }
        if (J0()) {
            sb.append("?");
        }
        return sb.toString();
    }
}
