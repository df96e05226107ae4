// kotlin.jvm.internal.Reflection under the name the code calls: a = its ReflectionFactory.
package f6;

public final class t_2 {
    public static final u_2 a = new u_2();

    private t_2() {
    }
}
