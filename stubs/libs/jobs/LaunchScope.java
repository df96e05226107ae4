// kotlinx.coroutines.CoroutineScope under the name the code calls.
package jobs;

import kotlin.coroutines.CoroutineContext;

public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
    /** The scope itself when it already is one of these, else a thin wrapper around it. */
    static LaunchScope of(Object scope) {
        if (scope == null || scope instanceof LaunchScope) {
            return (LaunchScope) scope;
        }
        kotlinx.coroutines.CoroutineScope delegate = (kotlinx.coroutines.CoroutineScope) scope;
        return new LaunchScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return delegate.getCoroutineContext();
            }
        };
    }
}
