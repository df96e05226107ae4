// io.opentelemetry.api.common.AttributeKey under the name the code calls: b = the key's name.
package j4;

import io.opentelemetry.api.common.AttributeKey;

public final class f_2 {
    public final AttributeKey<?> key;
    public final String b;

    public f_2(AttributeKey<?> key) {
        this.key = key;
        this.b = key.getKey();
    }

    public static f_2 string(String name) {
        return new f_2(AttributeKey.stringKey(name));
    }
}
