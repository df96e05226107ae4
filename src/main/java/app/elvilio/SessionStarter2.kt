/*
 * Opens a new USB OS session on the device manager and initializes it. Permission is checked
 * first. Then, under a lock on the calling scope, it checks the closed flag and returns at once if
 * a usbSession already exists. Otherwise it releases the cached channel and udisk connection and
 * stores a new ElviLioSession in both usbSession and session. It then suspends in session.init().
 * If init throws an Exception, the new session is closed and both references are cleared before
 * the exception is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.elvilio

import android.content.Context
import app.device.DeviceStatus
import app.usb3.ElviLioDeviceManager
import app.usb3.ElviLioSession
import app.util.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SessionStarter2(
    private val manager: ElviLioDeviceManager,
    private val ctx: Context,
    private val settings: app.device.MultiKindAdapter,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Any?>
    ): Any? {
        return (create(scope, continuation) as SessionStarter2).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sessionStarter2 =
            SessionStarter2(manager, ctx, settings, completion as Continuation<Any?>?)
        sessionStarter2.scope = value
        return sessionStarter2
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            result.getOrThrow()
        }
        // Both entries read the scope field: state 0 gets it from create, and state 1 gets the
        // value saved before suspending.
        val scope = this.scope as CoroutineScope
        if (label == 0) {
            // A missing permission throws before the lock is taken and before any existing session
            // is touched.
            if (!manager.hasPermission2(ctx)) {
                throw IllegalStateException("Need permission on device")
            }
            val dp = manager
            val rank = ctx
            val ch = settings
            // Locking the scope object serializes this setup with the cleanup in the catch block
            // for callers that share the same scope.
            synchronized(scope) {
                val si = ElviLioDeviceManager.LOG
                Logger2.debug(si, "Close old sessions")
                if (dp.closed.value) {
                    throw IllegalStateException("Already closed")
                }
                // An existing usbSession makes the call a no-op. Because synchronized is inline,
                // this return leaves invokeSuspend with Unit and skips init.
                if (dp.usbSession != null) {
                    return Unit
                }
                // The cached channel and the udisk connection are closed and cleared before the
                // new session takes their place.
                dp.cachedSession?.usbChannel?.close()
                dp.cachedSession = null
                dp.udiskConnection?.close2()
                dp.udiskConnection = null
                dp.usbSession?.close()
                dp.usbSession = null
                dp.session = null
                Logger2.debug(si, "Session closed")
                // Both fields point at the same new instance, and the failure cleanup clears them
                // together.
                val wc = ElviLioSession(rank, dp.device, ch)
                dp.usbSession = wc
                dp.session = wc
                Logger2.debug(si, "OS session created")
            }
        }
        try {
            if (label == 0) {
                Logger2.debug(ElviLioDeviceManager.LOG, "Init OS session")
                val session = manager.usbSession!!
                // Saved so that state 1 can find the scope when init resumes this instance.
                this.scope = scope
                label = 1
                val initialized = (suspend { session.init() }).startCoroutineUninterceptedOrReturn(this)
                if (initialized == suspended) return suspended
            } else {
                result.getOrThrow()
            }
            Logger2.debug(ElviLioDeviceManager.LOG, "OS session started")
            return Unit
        } catch (e: Exception) {
            Logger2.error(ElviLioDeviceManager.LOG, "Exception during start session", e, 4)
            // Cleanup takes the same lock as setup, so it does not interleave with another start
            // on that scope.
            synchronized(scope) {
                manager.usbSession?.close()
                manager.usbSession = null
                manager.session = null
            }
            throw e
        }
    }
}
