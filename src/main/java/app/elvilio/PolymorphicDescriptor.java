package app.elvilio;

import java.util.List;

/**
 * Descriptor of a structure with two elements, "type" and "value". Variant 0 is named
 * "ParamPolymorphic" and any other variant "EnumeratedPolymorphic".
 */
public final class PolymorphicDescriptor implements K7.g_2 {
    public final int variant;

    public PolymorphicDescriptor(int i) {
        this.variant = i;
    }

    @Override
    public final W0.f_2 c() {
        switch (this.variant) {
            case 0:
                return K7.m_2.l;
            default:
                return K7.m_2.l;
        }
    }

    @Override
    public final int h(String str) {
        f6.i_2.e(str, "name");
        switch (this.variant) {
            case 0:
                if (str.equals("type")) {
                    return 0;
                }
                return str.equals("value") ? 1 : -3;
            default:
                if (str.equals("type")) {
                    return 0;
                }
                return str.equals("value") ? 1 : -3;
        }
    }

    @Override
    public final String i() {
        switch (this.variant) {
            case 0:
                return "ParamPolymorphic";
            default:
                return "EnumeratedPolymorphic";
        }
    }

    @Override
    public final int j() {
        return 2;
    }

    @Override
    public final String k(int i) {
        switch (this.variant) {
            case 0:
                switch (i) {
                    case 0:
                        return "type";
                    case 1:
                        return "value";
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
            default:
                switch (i) {
                    case 0:
                        return "type";
                    case 1:
                        return "value";
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
        }
    }

    @Override
    public final List m(int i) {
        switch (this.variant) {
            case 0:
                return Q5.v_2.h;
            default:
                return Q5.v_2.h;
        }
    }

    @Override
    public final K7.g_2 n(int i) {
        switch (this.variant) {
            case 0:
                switch (i) {
                    case 0:
                        return M7.i0_2.b;
                    case 1:
                        return O0.y_2.l("ParamValuePolymorphic", K7.k.l, new K7.g_2[0]);
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
            default:
                switch (i) {
                    case 0:
                        return M7.F_2.b;
                    case 1:
                        return O0.y_2.l("ValuePolymorphic", K7.k.l, new K7.g_2[0]);
                    default:
                        throw new ArrayIndexOutOfBoundsException();
                }
        }
    }

    @Override
    public final boolean o(int i) {
        return false;
    }
}
