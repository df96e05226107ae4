// kotlin.jvm.functions.Function0 under the name the code calls: a = invoke.
package e6;

public interface a extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return V5.a.toReal(a());
    }
}
