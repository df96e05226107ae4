// kotlin.coroutines.Continuation under the name the code calls (same as U5.c_2).
package U5;

public interface Continuation extends c_2 {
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
