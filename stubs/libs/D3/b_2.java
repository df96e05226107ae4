// Stand-in for opentelemetry-android's DefaultExportScheduler under the name the code calls: j =
// its delay before the next export from disk (10 s).
package D3;

public final class b_2 {
    public static final long j = 10_000L;

    private b_2() {
    }
}
