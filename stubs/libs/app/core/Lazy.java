// kotlin.Lazy under the name the code calls: holds the library's lazy and hands on to it.
package app.core;

public final class Lazy implements kotlin.Lazy<Object> {
    public final kotlin.Lazy<Object> lazy;

    public Lazy(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
