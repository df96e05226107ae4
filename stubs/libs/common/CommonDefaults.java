// A constant an OpenTelemetry SDK supplier returns (app.util.ValueSupplier); which library value it
// is cannot be read from the code, so it is an own marker object under the name the code calls.
package common;

public final class CommonDefaults {
    public static final CommonDefaults VALUE = new CommonDefaults();

    private CommonDefaults() {
    }
}
