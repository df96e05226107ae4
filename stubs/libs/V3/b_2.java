// Stand-in for opentelemetry-android's application state listener, under the name the code
// calls: a() = the app came to the foreground, b() = it went to the background.
package V3;

public interface b_2 {
    void a();

    void b();
}
