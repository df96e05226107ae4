// The disk-buffering SignalType under the name the code calls: b = logs, d = spans.
package v4;

public final class b_2 {
    public static final b_2 b = new b_2("logs");
    public static final b_2 d = new b_2("spans");

    public final String name;

    private b_2(String name) {
        this.name = name;
    }
}
