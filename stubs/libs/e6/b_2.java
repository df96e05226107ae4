// kotlin.jvm.functions.Function1 under the name the code calls: n = invoke.
package e6;

public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object n(Object p1);

    @Override
    default Object invoke(Object p1) {
        return V5.a.toReal(n(c_2.adapt(p1)));
    }
}
