// kotlin-reflect's TypeProjectionImpl(type[, variance]) and StarProjectionImpl(typeParameter), merged under the
// name the code calls: b = getType.
package app.types;

public final class G_2 implements Y_2 {
    public final i7.x_2 a;
    public final i7.j0_2 b;
    public final t6.T_2 c;

    public G_2(i7.x_2 type, i7.j0_2 variance) {
        this.a = type;
        this.b = variance;
        this.c = null;
    }

    public G_2(i7.x_2 type) {
        this(type, i7.j0_2.INVARIANT);
    }

    public G_2(t6.T_2 typeParameter) {
        this.a = null;
        this.b = i7.j0_2.OUT_VARIANCE;
        this.c = typeParameter;
    }

    @Override
    public i7.x_2 b() {
        if (c != null) {
            // StarProjectionImpl computes the type from the parameter's upper bounds.
            throw new UnsupportedOperationException("StarProjectionImpl.getType of kotlin-reflect's internals is not served");
        }
        return a;
    }

    @Override
    public String toString() {
        return c != null ? "*" : (b == i7.j0_2.INVARIANT ? String.valueOf(a) : b + " " + a);
    }
}
