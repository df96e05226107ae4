// kotlin.Lazy under the name the code calls.
package app.base;

public interface LazyValue<T> extends kotlin.Lazy<T> {
    /** The lazy value itself when it already is one of these, else a thin wrapper around it. */
    @SuppressWarnings("unchecked")
    static <T> LazyValue<T> of(kotlin.Lazy<T> lazy) {
        if (lazy == null || lazy instanceof LazyValue) {
            return (LazyValue<T>) lazy;
        }
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
