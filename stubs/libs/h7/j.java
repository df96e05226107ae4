// kotlin-reflect's LockBasedStorageManager.LockBasedNotNullLazyValue (createLazyValue) under the name the
// code calls: j(storageManager, compute, 0); invoke computes once and keeps the value.
package h7;

import kotlin.jvm.functions.Function0;

public class j {
    public final m_2 storageManager;
    public final int kind;
    private final kotlin.Lazy<Object> value;

    public j(m_2 storageManager, Function0<?> compute, int kind) {
        this.storageManager = storageManager;
        this.kind = kind;
        @SuppressWarnings("unchecked")
        Function0<Object> function = (Function0<Object>) compute;
        this.value = kotlin.LazyKt.lazy(function);
    }

    public Object invoke() {
        return value.getValue();
    }
}
