package app.device;

/**
 * R8-merged holder; kind picks the role. Kind 23: TelemetryService's OpenTelemetry RUM handle,
 * i = the OpenTelemetry SDK (k5.d_2) that TelemetryService reads its tracers from.
 */
public final class P0_2 {
    public final int kind;
    public final Object i;

    public P0_2(int kind, Object i) {
        this.kind = kind;
        this.i = i;
    }
}
