// kotlinx.coroutines.Dispatchers (Main) under the name the code calls.
package app.scope;

import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final kotlin.coroutines.CoroutineContext main = Dispatchers.getMain();

    private AppDispatchers() {
    }
}
