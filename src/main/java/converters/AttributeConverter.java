// The extension List<KeyValue>.toAnnotationArguments() of annotations/AnnotationUtilsKt.kt (disk-buffering's
// AttributesMapper, proto to Attributes) under the name SpanDataMapper calls.
package converters;

import common.InstrumentationScope;

import java.util.List;

public final class AttributeConverter {
    private AttributeConverter() {
    }

    @SuppressWarnings("unchecked")
    public static InstrumentationScope toAnnotationArguments(List list) {
        return InstrumentationScope.of(annotations.AnnotationUtilsKtKt.toAnnotationArguments(list));
    }
}
