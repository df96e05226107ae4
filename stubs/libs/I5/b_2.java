// A default value of the OpenTelemetry SDK trace package that a supplier returns
// (app.util.ValueSupplier variant 2); which one cannot be read from the code, so a marker object.
package I5;

public final class b_2 {
    public static final Object a = new Object();

    private b_2() {
    }
}
