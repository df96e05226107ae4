// kotlinx.coroutines.CoroutineExceptionHandler (its Key) under the name the code calls.
package app.launch;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerHolder {
    public static final CoroutineExceptionHandler.Key KEY = CoroutineExceptionHandler.Key;

    private ExceptionHandlerHolder() {
    }
}
