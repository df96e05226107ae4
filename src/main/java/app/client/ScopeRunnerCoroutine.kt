package app.client

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun ScopeRunnerCoroutine(upstream: Flow<Any?>, result: x7.n_2, scope: CoroutineScope) {
    try {
        // Each call collects with a fresh ref, so no state carries over between runs.
        upstream.collect(ScopeRunnerJob(Ref.ObjectRef<Any?>(), scope, result))
    } catch (e: Throwable) {
        // Fails the pending result before rethrowing.
        result.R(x7.p_2(e, false))
        throw e
    }
}
