// kotlin-reflect's StorageManager (LockBasedStorageManager) under the name the code calls: c =
// createMemoizedFunctionWithNullableValues (its result is the h7.k memoized function), b =
// createMemoizedFunction (h7.f_2).
package h7;

public interface m_2 {
    k c(kotlin.jvm.functions.Function1<?, ?> compute);

    /** createMemoizedFunction: each key is computed once and its (non-null) value kept. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default f_2 b(kotlin.jvm.functions.Function1<?, ?> compute) {
        java.util.concurrent.ConcurrentHashMap<Object, Object> values = new java.util.concurrent.ConcurrentHashMap<>();
        kotlin.jvm.functions.Function1 function = compute;
        return key -> values.computeIfAbsent(key, function::invoke);
    }
}
