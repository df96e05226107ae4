// androidx.lifecycle.LifecycleCoroutineScope under the name the code calls: holds the owner's
// lifecycleScope and hands its context on.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

public final class p_2 implements x7.CoroutineScope {
    public final LifecycleCoroutineScope scope;

    public p_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
