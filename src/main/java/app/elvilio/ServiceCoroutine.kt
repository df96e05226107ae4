/*
 * Runs one of several background tasks, chosen by caseIndex; each task casts the captured object
 * to the type it needs. Most cases make one remote, file or flow call and return Unit, but case 0
 * returns 0 and case 8 returns the proxy's connect result. Case 1 never returns: it keeps reading
 * vibration request payloads, decodes each one and hands it to handleRequest. handleRequest drives
 * the controller's delegate backend and launches a follow-up coroutine on that backend's scope.
 * The last branch suspends while collecting holder.state.
 */
package app.elvilio

import android.content.pm.PackageManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.system.Os
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

/**
 * label is read only by case 0, as the truncation length. The secondary constructor leaves it at
 * 0, so a case 0 instance built that way empties the file.
 */
class ServiceCoroutine(
    private val caseIndex: Int,
    private val captured: Any,
    private val label: Int = 0
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** The form the callers build it in: (captured, continuation, case). */
    constructor(captured: Any, unused: Any?, caseIndex: Int) : this(caseIndex, captured)

    /**
     * The scope is not used; the result is whatever the selected case returns.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = invokeSuspend()


    /**
     * Each request type gets its own path. StartVibrationMessage and PerformEffect build a
     * VibrationScheduler, passing flag 0 or 1. IntentMessage cancels the platform vibrator. Any
     * other subtype throws UnexpectedStateException.
     */
    private fun handleRequest(controller: VibrationController, request: VibrationRequest) {
        when (request) {
            is StartVibrationMessage -> {
                val scheduler = VibrationScheduler(controller, request.requestId, 0)
                (controller.delegate as VibrationController).vibrate(request.duration, scheduler)
            }
            is IntentMessage -> {
                val backend = controller.delegate as VibrationController
                (backend.vibrator as Vibrator).cancel()
                // Each backend kind posts its own follow-up task.
                val task = when (backend.kind) {
                    0 -> 2
                    1 -> 3
                    2 -> 4
                    else -> 1
                }
                backend.scope.launch(block = CancelFollowUp(backend, null, task))
            }
            is PerformEffect -> {
                val scheduler = VibrationScheduler(controller, request.requestId, 1)
                val backend = controller.delegate as VibrationController
                val effectId = request.effectId
                when (backend.kind) {
                    // Kinds 1 and 2 play the platform predefined effect. Every other kind falls
                    // back to a 10 ms vibration on the backend with a CompletionCallback.
                    1, 2 -> {
                        val effect = VibrationEffect.createPredefined(effectId)
                        (backend.vibrator as Vibrator).vibrate(effect)
                    }
                    else -> backend.vibrate(10L, CompletionCallback(8))
                }
                (backend.delegate as ArrayList<Any?>).add(scheduler)
                // This table differs from the IntentMessage one. Here kind 0 maps to 1 and kind 2
                // maps to 7, where the IntentMessage table maps them to 2 and 4. Unknown kinds get
                // 0.
                val task = when (backend.kind) {
                    0 -> 1
                    1 -> 3
                    2 -> 7
                    else -> 0
                }
                backend.scope.launch(block = VibrateFollowUp(backend, scheduler, null, task))
            }
            else -> throw UnexpectedStateException(0)
        }
    }

    suspend fun invokeSuspend(): Any? {
        when (caseIndex) {
            0 -> {
                // Keeps the first label bytes of the file; for example, label 4096 cuts it to 4096
                // bytes. An ErrnoException from ftruncate propagates to the caller.
                Os.ftruncate((captured as FileHandle).h.fileDescriptor, label.toLong())
                return 0
            }
            1 -> {
                val controller = captured as VibrationController
                while (true) {
                    val payload = (controller.vibrator as UsbChannel).readResponse()
                    // Malformed requests are skipped; handling errors are not caught.
                    val request: VibrationRequest? = try {
                        // Byte 0 is the request type. Later fields are read in little-endian
                        // order.
                        val buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
                        val type = buffer.get()
                        when (type.toInt()) {
                            // This type needs 13 bytes: 1 for the type, 4 for requestId and 8 for
                            // duration.
                            0 -> {
                                val requestId = buffer.getInt()
                                val duration = buffer.getLong()
                                StartVibrationMessage(duration, requestId)
                            }
                            1 -> IntentMessage()
                            // This type needs 10 bytes: 1 for the type, 4 for requestId, 4 for
                            // effectId and 1 for extra.
                            2 -> {
                                val requestId = buffer.getInt()
                                val effectId = buffer.getInt()
                                val extra = buffer.get()
                                PerformEffect(requestId, effectId, extra)
                            }
                            else -> throw IllegalArgumentException("Unknown vibration request")
                        }
                    } catch (ignored: Exception) {
                        // A payload that is too short throws BufferUnderflowException, and an
                        // unknown type throws IllegalArgumentException; both end up here and the
                        // request is dropped.
                        null
                    }
                    if (request != null) {
                        // This call is outside the try, so an exception from handleRequest ends
                        // the loop and the coroutine.
                        handleRequest(controller, request)
                    }
                }
            }
            2 -> {
                val connector = captured as CameraService
                try {
                    val binder = connector.binderClient.getServiceManager()
                    val remote = (binder as ServiceBinder2)
                        .getService("cameraService") as CamService
                    // The camera permission result is passed on as a boolean, not checked here;
                    // the remote call is made whether or not the permission was granted.
                    val hasPermission = VibrationRequest.checkPermission(
                        connector.context,
                        "android.permission.CAMERA"
                    ) == PackageManager.PERMISSION_GRANTED
                    remote.callWithCtrlAndFlag(connector, hasPermission)
                } catch (e: Exception) {
                    // A failure is only logged, so the caller gets Unit whether or not the
                    // connection succeeded.
                    Logger2.warn(CameraService.LOG, "Failed to connect to plugOS camera service")
                }
                return Unit
            }
            3 -> {
                val flow = captured as PasswordAuthFlow
                // step is captured once, but step.handle is read again for the response and the
                // timestamp. A zero or null handle skips each native read and write.
                val step = flow.step
                try {
                    val authenticator = flow.authenticatorFactory.create()
                    // A null or zero handle gives an empty challenge instead of a native read.
                    val challenge = step.handle
                        ?.let { if (it.toLong() == 0L) null else it }
                        ?.let { ByteArrayUtil.readChallenge(it.toLong()) }
                        ?: ByteArray(0)
                    val response = authenticator.respond(challenge)
                    val responseHandle = step.handle
                    if (responseHandle != null && responseHandle.toLong() != 0L) {
                        ByteArrayUtil.writeResponse(responseHandle.toLong(), response)
                    }
                } catch (e: Exception) {
                    Log.w("AuthFlow", "prepare password auth fail", e)
                    // The exception is rethrown after logging, so validUntil is not emitted when
                    // authentication preparation fails.
                    throw e
                }

                val nextStep = step.handle
                val nextChallenge = if (nextStep != null && nextStep.toLong() != 0L) {
                    ByteArrayUtil.readTimestamp(nextStep.toLong())
                } else {
                    0L
                }
                val nextValue = if (nextChallenge != 0L) {
                    // The stored value is in seconds and Date takes milliseconds; for example, 90
                    // becomes 90,000 ms. A zero timestamp emits null instead.
                    Date(nextChallenge * 1000L)
                } else {
                    null
                }
                flow.validUntil.emit(nextValue)
                return Unit
            }
            4 -> {
                (captured as ToggleState).active.emit(true)
                return Unit
            }
            5 -> {
                val registry = captured as ListenerRegistry
                // Cancel first and then join, so the job has finished before its entries are
                // cleared.
                registry.job?.cancel(null)
                registry.job?.join()
                registry.job = null
                // Clearing happens under the registry lock, so the entries list is not changed
                // while other holders of that lock use it.
                registry.lock.withLock {
                    registry.entries.clear()
                }
                return Unit
            }
            6 -> {
                (captured as ProxyHolder).queue.drain()
                return Unit
            }
            7 -> {
                val request = captured as ServiceRequest
                (request.dispatcher as BinderDispatcher).invokeHandle(request.remote, 3)
                return Unit
            }
            8 -> {
                val adapter = (captured as AdbConnector).binderClient
                val binder = adapter.getServiceManager()
                val proxy = (binder as ServiceBinder2).getService("adbProxy") as AdbProxyHolder
                // The result of connect becomes the coroutine's result without change.
                return proxy.connect()
            }
            else -> {
                val holder = captured as TelemetryService
                // SessionTargetAction receives code 15 and the holder, and handles each value that
                // holder.state emits.
                holder.state.collect(SessionTargetAction(15, holder))
            }
        }
    }
}
