// Stand-in for the first of the opentelemetry-android instrumentations that TelemetryService adds
// to the RUM builder, under the name the code calls: the ANR instrumentation, whose copy is the
// project's app/anr/AnrDetector (an E3.a that nothing else constructs; the builder's instrumentation
// discovery is turned off, so this list is where the app's instrumentations come from). Which of
// the three added names it stood for cannot be read from the callers; this is a guess.
package L3;

import app.anr.AnrDetector;

public final class a implements E3.a {
    public final AnrDetector detector = new AnrDetector();

    @Override
    public void a(E3.d_2 context) {
        this.detector.a(context);
    }
}
