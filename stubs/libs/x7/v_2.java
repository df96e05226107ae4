// kotlinx.coroutines.CoroutineScope under the name the code calls.
package x7;

import kotlin.coroutines.CoroutineContext;

public interface v_2 extends kotlinx.coroutines.CoroutineScope {
    /** The scope itself when it already is one of these, else a thin wrapper around it. */
    static v_2 of(Object scope) {
        if (scope == null || scope instanceof v_2) {
            return (v_2) scope;
        }
        kotlinx.coroutines.CoroutineScope delegate = (kotlinx.coroutines.CoroutineScope) scope;
        return new v_2() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return delegate.getCoroutineContext();
            }
        };
    }
}
