// OpenTelemetry's internal HttpExporterBuilder under the name the code calls: f = the headers,
// b(url) = setEndpoint, a() = build.
package Q4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class e_2 {
    public final String type;
    public String endpoint;
    public final Map<String, String> f = new LinkedHashMap<>();

    public e_2(String type, String defaultEndpoint) {
        this.type = type;
        this.endpoint = defaultEndpoint;
    }

    public e_2 b(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public b_2 a() {
        return new b_2(this);
    }
}
