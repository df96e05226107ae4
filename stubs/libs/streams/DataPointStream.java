// io.opentelemetry.sdk.common.InstrumentationScopeInfo under the name the code calls: holds the m5.a
// stand-in; label = schema URL.
package streams;

public class DataPointStream {
    public final m5.a scope;
    public final String label;

    public DataPointStream(m5.a scope) {
        this.scope = scope;
        this.label = scope.info.getSchemaUrl();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataPointStream && ((DataPointStream) other).scope.info.equals(scope.info);
    }

    @Override
    public int hashCode() {
        return scope.info.hashCode();
    }
}
