// kotlin.coroutines.Continuation under the name the code calls.
package app.coroutines;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    /** The continuation itself when it already is one of these, else a thin wrapper around it. */
    static Continuation of(Object continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        final class View extends U5.ContinuationView implements Continuation {
            View() {
                super(continuation);
            }
        }
        return new View();
    }
}
