package app.types;

import f6.i_2;

public final class OutProjectionType extends app.types.Y_2 {
    public final AbstractSimpleType defaultType;

    /**
     * defaultType is fetched once here and returned on every b() call.
     */
    public OutProjectionType(q6.j kotlinBuiltIns) {
        i_2.e(kotlinBuiltIns, "kotlinBuiltIns");
        this.defaultType = kotlinBuiltIns.o();
    }

    @Override
    public final i7.j0_2 a() {
        // Always OUT_VARIANCE, and c() always reports true.
        return i7.j0_2.OUT_VARIANCE;
    }

    @Override
    public final i7.x_2 b() {
        return this.defaultType;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final app.types.Y_2 d(j7.f_2 kotlinTypeRefiner) {
        i_2.e(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }
}
