// kotlinx.coroutines.Dispatchers.IO under the name the code calls.
package app.scheduler;

import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final kotlin.coroutines.CoroutineContext INSTANCE = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
