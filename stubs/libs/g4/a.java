// io.opentelemetry.api.common.Attributes' statics under the name the code calls: k = empty().
package g4;

import io.opentelemetry.api.common.Attributes;

public final class a {
    public static final c_2 k = c_2.of(Attributes.empty());

    private a() {
    }
}
