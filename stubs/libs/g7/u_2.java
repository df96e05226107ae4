// kotlin-reflect's DeserializedTypeParameterDescriptor(c, proto, index) under the name the code calls.
package g7;

public final class u_2 implements t6.T_2 {
    public final Y2.a a;
    public final M6.W_2 b;
    public final int c;

    public u_2(Y2.a context, M6.W_2 proto, int index) {
        this.a = context;
        this.b = proto;
        this.c = index;
    }

    @Override
    public R6.i_2 getName() {
        throw new UnsupportedOperationException("DeserializedTypeParameterDescriptor.getName of kotlin-reflect's internals is not served");
    }

    @Override
    public app.types.S_2 G() {
        throw new UnsupportedOperationException("DeserializedTypeParameterDescriptor.getTypeConstructor of kotlin-reflect's internals is not served");
    }
}
