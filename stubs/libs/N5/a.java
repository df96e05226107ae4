// OpenTelemetry semantic-convention exception attribute keys under the name the code calls:
// b = exception.stacktrace.
package N5;

import io.opentelemetry.api.common.AttributeKey;

public final class a {
    private a() {
    }

    public static final AttributeKey<String> b = AttributeKey.stringKey("exception.stacktrace");
}
