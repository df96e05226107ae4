// A constant an OpenTelemetry SDK supplier returns (app.util.ValueSupplier); which library value it
// is cannot be read from the code, so it is an own marker object under the name the code calls.
package fallback;

public final class FallbackValue {
    public static final FallbackValue INSTANCE = new FallbackValue();

    private FallbackValue() {
    }
}
