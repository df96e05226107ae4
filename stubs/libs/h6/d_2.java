// kotlin.random.Random.Default under the name the code calls (h = the instance).
package h6;

public final class d_2 extends c_2 {
    public static final d_2 h = new d_2();

    private d_2() {
    }
}
