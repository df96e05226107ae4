package app.types;

import f6.i_2;

public final class SimpleTypeWithAttributes extends i7.o_2 {
    public final app.types.N_2 attributes;

    public SimpleTypeWithAttributes(AbstractSimpleType abstractSimpleType, app.types.N_2 attributes) {
        super(abstractSimpleType);
        i_2.e(attributes, "attributes");
        this.attributes = attributes;
    }

    @Override
    public final app.types.N_2 H0() {
        return this.attributes;
    }

    @Override
    public final i7.n_2 T0(AbstractSimpleType abstractSimpleType) {
        return new SimpleTypeWithAttributes(abstractSimpleType, this.attributes);
    }
}
