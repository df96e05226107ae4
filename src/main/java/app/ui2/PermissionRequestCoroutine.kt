/*
 * Requests runtime permissions and suspends the caller until a PermissionResultHandler resumes it.
 * A shared AtomicReference hands that handler to the registered callback.
 */
package app.ui2

import callbacks.PendingResultCallback

import com.fennetix.elvilio.client.app.ClientAppMainActivity

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.suspendCoroutine

suspend fun permissionRequestCoroutine(activity: ClientAppMainActivity, permissions: Array<String>): Any? {
    ClientAppMainActivity.logger.log("permissions :${Q5.k.J0(permissions)}")
    // The reference stays null until the handler is stored inside suspendCoroutine;
    // PendingResultCallback holds this same reference.
    val pendingLauncherObj = AtomicReference<Any?>(null)
    // A random UUID gives every call its own registration key.
    val registerId = UUID.randomUUID().toString()
    val contract = g.d_2()
    val executor = PendingResultCallback(2, pendingLauncherObj)
    val launcher = activity.r.d(registerId, contract, executor)
    // Suspends until the result handler stored in the reference resumes the continuation.
    return suspendCoroutine { cont ->
        pendingLauncherObj.set(PermissionResultHandler(launcher, cont, permissions, activity))
        // The launch happens only after the handler is stored, so the callback can find it.
        launcher.a(permissions)
    }
}
