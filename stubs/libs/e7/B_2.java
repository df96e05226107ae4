// TypeDeserializer's argument-count lambda (ProtoBuf.Type -> argumentCount) under the name the code calls: h = the instance.
package e7;

public final class B_2 implements e6.b_2 {
    public static final B_2 h = new B_2();

    private B_2() {
    }

    @Override
    public Object n(Object proto) {
        return ((M6.Q_2) proto).k.size();
    }
}
