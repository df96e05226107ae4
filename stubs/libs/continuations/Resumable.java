// kotlin.coroutines.Continuation under the name the code calls.
package continuations;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
    /** The continuation itself when it already is one of these, else a thin wrapper around it. */
    static Resumable of(Object continuation) {
        if (continuation == null || continuation instanceof Resumable) {
            return (Resumable) continuation;
        }
        final class View extends U5.ContinuationView implements Resumable {
            View() {
                super(continuation);
            }
        }
        return new View();
    }
}
