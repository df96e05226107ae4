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

    /** AttributeKey of the given type (the library's per-type factories). */
    public static f_2 a(io.opentelemetry.api.common.AttributeType type, String name) {
        switch (type) {
            case BOOLEAN:
                return new f_2(AttributeKey.booleanKey(name));
            case LONG:
                return new f_2(AttributeKey.longKey(name));
            case DOUBLE:
                return new f_2(AttributeKey.doubleKey(name));
            case STRING_ARRAY:
                return new f_2(AttributeKey.stringArrayKey(name));
            case BOOLEAN_ARRAY:
                return new f_2(AttributeKey.booleanArrayKey(name));
            case LONG_ARRAY:
                return new f_2(AttributeKey.longArrayKey(name));
            case DOUBLE_ARRAY:
                return new f_2(AttributeKey.doubleArrayKey(name));
            default:
                return new f_2(AttributeKey.stringKey(name));
        }
    }
}
