/*
 * Mirrors the start strategies of a shared flow. Eagerly starts collecting at once, and Lazily
 * starts after the first subscriber. Any other strategy turns the subscriber count into commands
 * that drive collection.
 */
package app.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

suspend fun ConnectionLoopCoroutine(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>) {
    if (started === SharingStarted.Eagerly) {
        upstream.collect(shared)
        return
    }
    if (started === SharingStarted.Lazily) {
        // Waits for the first subscriber before collecting.
        shared.subscriptionCount.first { it > 0 }
        upstream.collect(shared)
        return
    }
    // Repeated commands are skipped. collectLatest cancels the running command when a new one
    // arrives, so a STOP ends an ongoing START collection.
    started.command(shared.subscriptionCount)
        .distinctUntilChanged()
        .collectLatest { StateUpdateCoroutine(it, upstream, shared) }
}
