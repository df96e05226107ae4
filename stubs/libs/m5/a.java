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

    /** getName (read by the code as the property a_2). */
    public String getA_2() {
        return info.getName();
    }

    /** getVersion (read by the code as the property b). */
    public String getB() {
        return info.getVersion();
    }

    /** getAttributes (read by the code as the property d). */
    public Attributes getD() {
        return info.getAttributes();
    }
}
