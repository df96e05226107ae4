// kotlin-reflect's StorageManager (LockBasedStorageManager) under the name the code calls: c =
// createMemoizedFunctionWithNullableValues (its result is the h7.k memoized function).
package h7;

public interface m_2 {
    k c(kotlin.jvm.functions.Function1<?, ?> compute);
}
