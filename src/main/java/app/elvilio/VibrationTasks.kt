package app.elvilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/*
 * The small tasks of the vibration server ([VibrationController], ServiceCoroutine cases 1 and the
 * request handler), under the names their callers use.
 */

/** Takes [callback] off the controller's pending list; true when it was still pending. */
internal fun takePending(controller: VibrationController, callback: Any?): Boolean {
    val pending = controller.delegate as? ArrayList<*> ?: return false
    return synchronized(pending) { pending.remove(callback) }
}

/**
 * Waits out a vibration of [ms] milliseconds (variant 2), then drops [callback] from the pending
 * list and runs it; a callback already taken (by a cancel) is not run again.
 */
open class VibrationWaitTask(
    private val ms: Long,
    private val controller: VibrationController,
    private val callback: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(ms)
        if (takePending(controller, callback)) callback()
    }
}

/** The same wait for the pre-API-26 backend (variant 3). */
class LegacyVibrationWaitTask(ms: Long, controller: VibrationController, callback: () -> Unit) :
    VibrationWaitTask(ms, controller, callback)

/**
 * Completion task of variants 0 and 1 ([kind] 2 and 3). Its caller passes no duration, so it
 * completes [callback] at once (taken off the pending list first).
 */
class PendingCallbackTask(
    private val controller: VibrationController,
    private val callback: () -> Unit,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (takePending(controller, callback)) callback()
    }
}

/** The device's read loop of vibration requests: ServiceCoroutine case [kind] (1). */
class ReadLoopTask(private val controller: VibrationController, private val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = ServiceCoroutine(kind, controller).invokeSuspend()
}

/**
 * Completion of device request [requestId] ([kind] 0 = vibration, 1 = effect): taken off the
 * backend's pending list, then reported as [PageReadTask] of the same kind does.
 */
class VibrationScheduler(
    private val controller: VibrationController,
    @JvmField val requestId: Int,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        (controller.delegate as? VibrationController)?.let { takePending(it, this) }
        PageReadTask(controller, requestId, kind).a()
    }
}

/** A completion with nothing to report (the fallback vibration of an effect, [kind] 8). */
class CompletionCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}

/** The device's cancel request (type 1). */
class IntentMessage : VibrationRequest() {
    override fun toString(): String = "CancelVibration"
}

/** Thrown for a request of no known kind. */
class UnexpectedStateException(@JvmField val kind: Int) : IllegalStateException("Unexpected state $kind")

/**
 * After a cancel: every callback still pending on [backend] is taken off and run, so the device
 * hears that its vibrations ended.
 */
@Suppress("UNUSED_PARAMETER")
fun CancelFollowUp(backend: VibrationController, unused: Any?, task: Int): suspend CoroutineScope.() -> Unit = {
    val pending = backend.delegate as ArrayList<*>
    val taken = synchronized(pending) { ArrayList<Any?>(pending).also { pending.clear() } }
    for (callback in taken) {
        @Suppress("UNCHECKED_CAST")
        (callback as? () -> Unit)?.invoke()
    }
}

/** After an effect: [scheduler] is taken off [backend]'s pending list and run. */
@Suppress("UNUSED_PARAMETER")
fun VibrateFollowUp(backend: VibrationController, scheduler: VibrationScheduler, unused: Any?, task: Int): suspend CoroutineScope.() -> Unit = {
    if (takePending(backend, scheduler)) scheduler()
}
