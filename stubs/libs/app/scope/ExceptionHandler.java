// kotlinx.coroutines.CoroutineExceptionHandler under the name the code calls: handleException(error).
package app.scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandler extends CoroutineExceptionHandler {
    void handleException(Throwable error);

    @Override
    default void handleException(CoroutineContext context, Throwable error) {
        handleException(error);
    }
}
