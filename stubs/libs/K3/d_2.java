// Stand-in for one of opentelemetry-android's instrumentations that the code adds to the RUM
// builder, under the name the code calls (an E3.a). Which instrumentation it is cannot be read
// from the callers (they only construct it), so install (a) sets nothing up.
package K3;

public final class d_2 implements E3.a {
    @Override
    public void a(E3.d_2 context) {
    }
}
