/*
 * Acts on one sharing command, collecting upstream into the shared flow on START or clearing its
 * replay cache.
 */
package app.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

suspend fun StateUpdateCoroutine(command: SharingCommand, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>) {
    when (command) {
        SharingCommand.START -> { upstream.collect(shared) }
        // STOP does nothing here. The caller's cancellation ends the running START.
        SharingCommand.STOP -> { }
        // Drops the replay cache of the shared flow.
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.resetReplayCache()
    }
}
