// lifecycle-runtime-ktx repeatOnLifecycle(STARTED) as the top-level extensions the code imports:
// h = LifecycleOwner.repeatOnLifecycle, i = Lifecycle.repeatOnLifecycle (see Y_2.h / Y_2.i).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleOwner.h(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)

suspend fun Lifecycle.i(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
