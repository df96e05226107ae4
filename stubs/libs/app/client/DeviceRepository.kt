// kotlinx.coroutines.flow.MutableStateFlow(value) under the name the code calls (DeviceRepositoryKt.stateOf).
@file:JvmName("DeviceRepositoryKt")

package app.client

import kotlinx.coroutines.flow.MutableStateFlow

fun stateOf(value: Any?): MainThreadExecutor = MainThreadExecutor(MutableStateFlow(value))

/**
 * kotlinx.coroutines.flow.MutableSharedFlow() under the name the code calls (the library's
 * MutableSharedFlow$default: mask 7 = replay, extra buffer and overflow all left at their defaults).
 */
fun buffered(@Suppress("UNUSED_PARAMETER") mask: Int): StateFlowStore =
    SharedFlowOf(kotlinx.coroutines.flow.MutableSharedFlow())
