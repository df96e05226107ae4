// OpenTelemetry SDK's ComponentRegistry.buildComponent (factory.apply(scope), then remember the component) as the
// lambdas F3.j / o5.c_2 / o5.d_2 call it on the registry they were made by.
package o5;

public interface TrackingFactory {
    Object applyAndTrack(m5.a scope);
}
