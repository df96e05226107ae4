/*
 * Depending on the constructor, the class acts as one of two things. Built with no arguments, it
 * is a mutex-guarded FIFO of (value, message code, sender) triples with a condition used for
 * blocking takes. Built with a context, it stores the context, the connection and a
 * HostBatteryInfo in the same untyped fields and sets a battery-changed IntentFilter. The queue
 * methods cast these fields to ArrayList, Mutex and MutexCondition, so they only work on instances
 * built with no arguments. Elsewhere those casts throw ClassCastException.
 */
package app.elvilio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.Logger2
import app.connection.UsbConnection
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BatteryMonitor {

    // The fields serve both set-ups: the request queue (no-arg constructor)
    // and the battery sync (context constructor).
    @JvmField
    var batteryFilter: Any? = null
    private val batteryQueue: Any
    private val lock: Any
    private var readyCondition: Any

    companion object {
        val LOG_TAG = Logger2("PlugOS_Battery")
    }

    constructor() {
        batteryQueue = ArrayList<Triple<Any?, Int?, (Any?) -> Unit>>()
        lock = Mutex()
        // The condition is built on the same Mutex that guards the queue.
        readyCondition = MutexCondition(lock as Mutex)
    }

    constructor(context: Context, elviLioDevice: UsbConnection, coroutineScope: kotlinx.coroutines.CoroutineScope) {
        batteryQueue = context
        lock = elviLioDevice
        readyCondition = HostBatteryInfo(50)
        batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        coroutineScope.launch(CoroutineName("Sync battery")) {
        }
    }

    /** Runs [block] on this queue while holding its lock (the call SuspendOwnerContinuation re-enters). */
    suspend fun takeOwnership(block: ((Any?) -> Any?)?): Any? = (lock as Mutex).withLock { block?.invoke(this) }

    suspend fun dispatchAll() {
        (lock as Mutex).withLock {
            @Suppress("UNCHECKED_CAST")
            val batteryQueue = batteryQueue as ArrayList<Triple<Any?, Int?, (Any?) -> Unit>>
            // Each sender runs with its value in insertion order while the lock is held. A sender
            // must not call back into this queue, because the kotlinx Mutex is not reentrant.
            for (item in batteryQueue) item.third(item.first)
            batteryQueue.clear()
        }
    }

    suspend fun enqueue(
        what: Any?, msgCode: Int?, predicate: (Any?) -> Boolean, sender: (Any?) -> Unit
    ) {
        (lock as Mutex).withLock {
            @Suppress("UNCHECKED_CAST")
            val batteryQueue = batteryQueue as ArrayList<Triple<Any?, Int?, (Any?) -> Unit>>
            // A full queue drops the first matching entry after handing it to its sender.
            if (batteryQueue.size >= 16) {
                val idx = batteryQueue.indexOfFirst { predicate(it.second) }
                if (idx != -1) {
                    // The evicted value is first handed to its sender. batteryFilter is then
                    // notified if it is a non-null DropListener.
                    batteryQueue[idx].third(batteryQueue[idx].first)
                    (batteryFilter as DropListener?)?.onDropped()
                    batteryQueue.removeAt(idx)
                }
            }
            // The call to signalAll wakes every takeNext that is waiting for an entry.
            batteryQueue.add(Triple(what, msgCode, sender))
            (readyCondition as MutexCondition).signalAll()
        }
    }

    suspend fun takeNext(): Pair<Any?, (Any?) -> Unit> {
        (lock as Mutex).withLock {
            @Suppress("UNCHECKED_CAST")
            val batteryQueue = batteryQueue as ArrayList<Triple<Any?, Int?, (Any?) -> Unit>>
            // Emptiness is checked again after each wake, because another taker may already have
            // removed the entry.
            while (batteryQueue.isEmpty()) {
                (readyCondition as MutexCondition).awaitSignal()
            }
            val item = batteryQueue.removeAt(0)
            return Pair(item.first, item.third)
        }
    }

    suspend fun pollNext(): Pair<Any?, (Any?) -> Unit>? {
        (lock as Mutex).withLock {
            @Suppress("UNCHECKED_CAST")
            val batteryQueue = batteryQueue as ArrayList<Triple<Any?, Int?, (Any?) -> Unit>>
            // The head entry is only peeked, not removed, and the result is null when the queue is
            // empty.
            val item = batteryQueue.firstOrNull() ?: return null
            return Pair(item.first, item.third)
        }
    }

    suspend fun takeMatching(
        predicate: (Triple<Any?, Int?, (Any?) -> Unit>) -> Boolean
    ): Pair<Any?, (Any?) -> Unit>? {
        (lock as Mutex).withLock {
            @Suppress("UNCHECKED_CAST")
            val batteryQueue = batteryQueue as ArrayList<Triple<Any?, Int?, (Any?) -> Unit>>
            val item = batteryQueue.firstOrNull() ?: return null
            // Only the head is tested. If a matching entry sits behind a non-matching head, the
            // result is null and the queue is left unchanged.
            if (predicate(item)) {
                batteryQueue.removeAt(0)
                return Pair(item.first, item.third)
            }
            return null
        }
    }
}
