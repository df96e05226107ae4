// kotlinx.coroutines.CoroutineName under the name the code calls.
package app.concurrency;

public final class CoroutineName extends app.context.CoroutineContext {
    public CoroutineName(String name) {
        super(new kotlinx.coroutines.CoroutineName(name));
    }
}
