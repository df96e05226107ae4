// kotlinx.coroutines.CoroutineScope under the name the code calls (app.scope.AppCoroutineScope
// is one of these, so a scope of either name passes).
package app.scopes;

import kotlinx.coroutines.CoroutineScope;

public interface AppCoroutineScope extends CoroutineScope {
}
