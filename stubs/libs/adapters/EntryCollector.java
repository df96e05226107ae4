// disk-buffering's AttributesMapper lambda (F5.k) under the second name the code calls.
package adapters;

import java.util.List;

public final class EntryCollector extends F5.k {
    @SuppressWarnings("rawtypes")
    public EntryCollector(int kind, List target) {
        super(kind, target);
    }
}
