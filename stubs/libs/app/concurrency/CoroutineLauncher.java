// kotlinx.coroutines launch$default under the name the code calls (the same as
// app.launch.CoroutineLauncher.launch: bit 1 of mask drops the context, bit 2 the start).
package app.concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(Object scope, CoroutineContext context, Object start, Object block, int mask) {
        return app.launch.CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
