// The holder of the directory helpers' instance (R3.a) under the name the code calls.
package R3;

public final class b_2 {
    public static final a Companion = new a();

    private b_2() {
    }
}
