// OpenTelemetry's internal HttpExporter under the name the code calls: the settings its builder
// (Q4.e_2) was given.
package Q4;

public final class b_2 {
    public final e_2 builder;

    public b_2(e_2 builder) {
        this.builder = builder;
    }
}
