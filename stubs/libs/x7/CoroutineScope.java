// kotlinx.coroutines.CoroutineScope under the package the code calls.
package x7;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope extends v_2 {
    /** The scope itself when it already is one of these, else a thin wrapper around it. */
    static CoroutineScope of(Object scope) {
        if (scope == null || scope instanceof CoroutineScope) {
            return (CoroutineScope) scope;
        }
        kotlinx.coroutines.CoroutineScope delegate = (kotlinx.coroutines.CoroutineScope) scope;
        return new CoroutineScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return delegate.getCoroutineContext();
            }
        };
    }
}
