// kotlinx.coroutines.flow.MutableStateFlow under the name the code calls (getValue/setValue and
// the rest hand on to the flow it wraps; b = collect); see DeviceRepositoryKt.stateOf.
@file:Suppress("UNCHECKED_CAST")

package app.client

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MainThreadExecutor(wrapped: MutableStateFlow<*>) :
    MutableStateFlow<Any?> by (wrapped as MutableStateFlow<Any?>), MutableState {
    val flow: MutableStateFlow<Any?> = wrapped as MutableStateFlow<Any?>

    /** collect under the name the code calls. */
    suspend fun b(collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
}
