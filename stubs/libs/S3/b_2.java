// Stand-in for opentelemetry-android's SDK initialization events holder, under the name the code
// calls: a() = the one event recorder of the process.
package S3;

public final class b_2 {
    private static final c_2 EVENTS = new c_2();

    private b_2() {
    }

    public static c_2 a() {
        return EVENTS;
    }
}
