// The grouping lambda of AnnotationConverter.buildFromCollection (disk-buffering's
// BaseProtoSignalsDataMapper.createProtoData, a merged lambda, kind 2) under the name the code calls:
// for each SDK item, map[resource][scope] gets the item's proto form appended, in arrival order.
package K3;

import annotations.AnnotationConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class b_2 implements Consumer<Object> {
    public final AnnotationConverter converter;
    public final int kind;
    public final HashMap<Object, Object> map;

    public b_2(AnnotationConverter converter, int kind, HashMap<Object, Object> map) {
        this.converter = converter;
        this.kind = kind;
        this.map = map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object item) {
        Object resource = converter.getSourceDescriptor(item);
        Object scope = converter.getAnnotationSourceId(item);
        Map<Object, Object> byScope = (Map<Object, Object>) map.computeIfAbsent(resource, key -> new LinkedHashMap<>());
        List<Object> items = (List<Object>) byScope.computeIfAbsent(scope, key -> new ArrayList<>());
        items.add(converter.transformValue(item));
    }
}
