// kotlinx.coroutines.CoroutineScope under the name the code types scopes with; of(scope) views any scope as one.
package scope;

import kotlinx.coroutines.CoroutineScope;

public interface AppCoroutineScope extends CoroutineScope {
    static AppCoroutineScope of(CoroutineScope scope) {
        return scope::getCoroutineContext;
    }
}
