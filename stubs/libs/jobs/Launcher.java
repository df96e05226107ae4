// kotlinx.coroutines.BuildersKt.launch$default under the name the code calls: bit 1 of mask
// drops the context, bit 2 the start.
package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class Launcher {
    private Launcher() {
    }

    @SuppressWarnings("rawtypes")
    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask) {
        return new LaunchedJob(x7.x_2.s(scope, context, start, block, mask).job);
    }
}
