package app.elvilio

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

/**
 * A condition bound to a Mutex: both calls are made while holding it. awaitSignal releases the
 * mutex while it waits and takes it again before returning.
 */
class MutexCondition(private val mutex: Mutex) {
    private val waiters = ArrayList<CompletableDeferred<Unit>>()

    suspend fun awaitSignal() {
        val signal = CompletableDeferred<Unit>()
        waiters.add(signal)
        mutex.unlock()
        try {
            signal.await()
        } finally {
            mutex.lock()
        }
    }

    fun signalAll() {
        for (waiter in waiters) {
            waiter.complete(Unit)
        }
        waiters.clear()
    }
}
