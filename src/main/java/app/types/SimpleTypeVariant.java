package app.types;

public final class SimpleTypeVariant extends i7.o_2 {
    public final int elementVariant;

    public SimpleTypeVariant(AbstractSimpleType abstractSimpleType, int variant) {
        super(abstractSimpleType);
        this.elementVariant = variant;
    }

    @Override
    public final boolean J0() {
        switch (this.elementVariant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final i7.n_2 T0(AbstractSimpleType abstractSimpleType) {
        switch (this.elementVariant) {
            case 0:
                return new SimpleTypeVariant(abstractSimpleType, 0);
            default:
                return new SimpleTypeVariant(abstractSimpleType, 1);
        }
    }
}
