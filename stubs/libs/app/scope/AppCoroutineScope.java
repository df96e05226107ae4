// kotlinx.coroutines.CoroutineScope under the name the code calls.
package app.scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface AppCoroutineScope extends CoroutineScope, app.scopes.AppCoroutineScope {
    /** The scope itself when it already is one of these, else a thin wrapper around it. */
    static AppCoroutineScope of(CoroutineScope scope) {
        if (scope == null || scope instanceof AppCoroutineScope) {
            return (AppCoroutineScope) scope;
        }
        return new AppCoroutineScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}
