// kotlin.coroutines.Continuation under the name the code calls: g = resumeWith.
package U5;

import kotlin.coroutines.Continuation;

public interface c_2 extends Continuation<Object> {
    default void g(Object result) {
        resumeWith(result);
    }

    /** The continuation itself when it already is one of these, else a thin wrapper around it. */
    static c_2 of(Object continuation) {
        if (continuation == null || continuation instanceof c_2) {
            return (c_2) continuation;
        }
        final class View extends U5.ContinuationView implements c_2 {
            View() {
                super(continuation);
            }
        }
        return new View();
    }
}
