package app.client

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

suspend fun ScopeRunnerCoroutine(upstream: Flow<Any?>, result: CompletableDeferred<StateFlow<Any?>>, scope: CoroutineScope) {
    try {
        // Each call collects with a fresh ref, so no state carries over between runs.
        val state = Ref.ObjectRef<MutableStateFlow<Any?>?>()
        upstream.collect { value ->
            // The first value creates the state flow and completes the result; later values
            // update it.
            state.element?.let { it.value = value } ?: MutableStateFlow(value).also {
                state.element = it
                result.complete(it.asStateFlow())
            }
        }
    } catch (e: Throwable) {
        // Fails the pending result before rethrowing.
        result.completeExceptionally(e)
        throw e
    }
}
