// disk-buffering's AttributesMapper lambda under the name the code calls (kind 12): a BiConsumer for
// Attributes.forEach that appends each attribute, as an OTLP KeyValue stand-in (J4.h_2), to the list.
package F5;

import io.opentelemetry.api.common.AttributeKey;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import okio.ByteString;

public class k implements BiConsumer<AttributeKey<?>, Object> {
    public final int kind;
    @SuppressWarnings("rawtypes")
    public final List target;

    @SuppressWarnings("rawtypes")
    public k(int kind, List target) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(AttributeKey<?> key, Object value) {
        target.add(new J4.h_2(key.getKey(), anyValue(key, value), ByteString.EMPTY));
    }

    private static J4.b_2 scalar(Object value) {
        ByteString empty = ByteString.EMPTY;
        if (value instanceof String) {
            return new J4.b_2((String) value, null, null, null, null, null, null, empty);
        }
        if (value instanceof Boolean) {
            return new J4.b_2(null, (Boolean) value, null, null, null, null, null, empty);
        }
        if (value instanceof Long) {
            return new J4.b_2(null, null, (Long) value, null, null, null, null, empty);
        }
        if (value instanceof Double) {
            return new J4.b_2(null, null, null, (Double) value, null, null, null, empty);
        }
        throw new UnsupportedOperationException("Unsupported attribute value: " + value);
    }

    private static J4.b_2 anyValue(AttributeKey<?> key, Object value) {
        switch (key.getType()) {
            case STRING_ARRAY:
            case BOOLEAN_ARRAY:
            case LONG_ARRAY:
            case DOUBLE_ARRAY: {
                List<J4.b_2> values = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    values.add(scalar(element));
                }
                return new J4.b_2(null, null, null, null, new J4.d_2(values, ByteString.EMPTY), null, null, ByteString.EMPTY);
            }
            default:
                return scalar(value);
        }
    }
}
