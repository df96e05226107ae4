// kotlin.coroutines.CoroutineContext.Key under the name the code calls.
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
