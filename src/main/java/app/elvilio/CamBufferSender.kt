/*
 * Sends the backing array of a camera ByteBuffer through the session's apiClient, wrapped as an
 * IntListMessage with the values 30 and 2. Any Exception is logged rather than passed to the
 * caller. invoke and create both build a fresh instance from the same owner, buffer and variant.
 * label 0 issues the send and label 1 handles the resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.elvilio

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("EXPOSED_SUPER_CLASS")
class CamBufferSender(
    private val owner: CameraSession,
    private val buffer: ByteBuffer,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return CamBufferSender(owner, buffer, continuation, variant).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CamBufferSender(owner, buffer, completion as Continuation<Any?>?, variant)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Only labels 0 and 1 are valid; anything else means the instance was resumed without
        // being started.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            result.getOrThrow()
        }
        return try {
            when (label) {
                0 -> {
                    val client = owner.apiClient
                    // array() returns the whole backing array, ignoring position and limit. It
                    // throws for a buffer with no accessible array, and that exception is caught
                    // and logged below.
                    val array = buffer.array()
                    label = 1
                    val dispatch = (suspend { client.dispatchBytes(IntListMessage(30, 2, array)) })
                        .startCoroutineUninterceptedOrReturn(this)
                    if (dispatch == suspended) return suspended
                }

                else -> result.getOrThrow()
            }
            Unit
        } catch (e: Exception) {
            // Failures stop here: the error is logged under the CameraServer tag and is not
            // rethrown to the caller.
            Log.e("CameraServer", "sendCamBuffer Exception", e)
        }
    }
}
