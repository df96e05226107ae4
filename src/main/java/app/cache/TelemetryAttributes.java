package app.cache;

/**
 * Attribute keys are created once in the static initializer.
 */
public abstract class TelemetryAttributes {
    public static final TelemetryAttributesCompanion Companion = new TelemetryAttributesCompanion();
    public static final j4.f_2 SPAN_ID_KEY;

    static {
        g4.b_2 stringType = g4.b_2.STRING;
        SPAN_ID_KEY = j4.f_2.a(stringType, "span.id");
        j4.f_2.a(stringType, "plugos.device.id");
    }
}
