// Stand-in for opentelemetry-android's instrumentation loader holder, under the name the code
// calls: b = the loader (A1.k kind 10, made on first use by the caller).
package E3;

public final class b_2 {
    public static A1.k b;

    private b_2() {
    }
}
