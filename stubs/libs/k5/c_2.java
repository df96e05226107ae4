// The OpenTelemetrySdk's tracer provider holder under the name the code calls: h = the provider
// (I5.m_2).
package k5;

public final class c_2 {
    public final I5.m_2 h;

    public c_2(I5.m_2 h) {
        this.h = h;
    }
}
