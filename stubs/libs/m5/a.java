// io.opentelemetry.sdk.common.InstrumentationScopeInfo under the name the code calls; the library
// class is final, so this holds one (of(info); a(...) = create).
package m5;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;

public final class a {
    public final InstrumentationScopeInfo info;

    public a(InstrumentationScopeInfo info) {
        this.info = info;
    }

    public static a of(InstrumentationScopeInfo info) {
        return info == null ? null : new a(info);
    }

    public static a a(String name, String version, String schemaUrl, Attributes attributes) {
        return new a(InstrumentationScopeInfo.builder(name).setVersion(version).setSchemaUrl(schemaUrl).setAttributes(attributes).build());
    }
}
