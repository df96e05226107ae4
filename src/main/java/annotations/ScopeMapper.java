// The extension List<KeyValue>.toAnnotationArguments() of AnnotationUtilsKt.kt (disk-buffering's
// AttributesMapper, proto to Attributes) under the name MetricDataMapper calls.
package annotations;

import java.util.List;

public final class ScopeMapper {
    private ScopeMapper() {
    }

    @SuppressWarnings("unchecked")
    public static scope.InstrumentationScope toInstrumentationScope(List list) {
        return context.AttributeSet.of(AnnotationUtilsKtKt.toAnnotationArguments(list));
    }
}
