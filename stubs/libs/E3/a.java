// Stand-in for opentelemetry-android's AndroidInstrumentation, under the name the code calls:
// a(context) = install.
package E3;

public interface a {
    void a(d_2 context);
}
