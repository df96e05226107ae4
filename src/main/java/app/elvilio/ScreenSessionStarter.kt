/*
 * Brings up a session's screen stream and then its audio, as a suspend function with three states.
 * After a zero-length delay step, it creates the ControlStreamer and VideoDecoder on the session
 * and launches ServiceLoopContinuation variant 7 in its own scope. It then runs VideoStarter on
 * Dispatchers.IO. Only when that returns does it create the CameraSession stored in audioSession.
 * label 0 is the first entry, 1 resumes after the delay, and 2 resumes after the video start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.elvilio

import app.usb3.ElviLioSession
import app.util.Logger2
import app.util.NotificationNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ScreenSessionStarter(
    private val session: ElviLioSession,
    private val client: common.SurfaceController,
    private val parentScope: CoroutineScope,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Any?>
    ): Any? {
        return (create(scope, continuation) as ScreenSessionStarter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sessionStarter = ScreenSessionStarter(
            session,
            client,
            parentScope,
            completion as Continuation<Any?>?
        )
        sessionStarter.scope = value
        return sessionStarter
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val logger = ElviLioSession.LOG
        run video@{
            val scope: CoroutineScope
            when (label) {
                0 -> {
                    result.getOrThrow()
                    scope = this.scope as CoroutineScope
                    // The scope is kept in the field so state 1 can read it back after a resume.
                    this@ScreenSessionStarter.scope = scope
                    label = 1
                    // If this suspends, the resume enters with label 1, reloads the scope and
                    // continues at the streaming setup below.
                    val suspend = (suspend { delay(0L) }).startCoroutineUninterceptedOrReturn(this)
                    if (suspend == suspended) return suspended
                }

                1 -> {
                    result.getOrThrow()
                    scope = this.scope as CoroutineScope
                }

                2 -> {
                    result.getOrThrow()
                    // State 2 skips the streamer, decoder and loop setup and goes straight to the
                    // audio step, so a resume never creates them twice.
                    return@video
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Logger2.debug(logger, "start screen streaming")
            val client = session.apiClient
            session.controlStreamer = ControlStreamer(client)
            Logger2.debug(logger, "control streamer started")
            val client2 = session.eventPump
            session.videoDecoder = VideoDecoder(
                session.apiClient, this.client, client2, parentScope
            )
            // The loop is launched in the scope this coroutine received, while the decoder is
            // handed parentScope.
            scope.launch(block = ServiceLoopContinuation(session, null, 7) as suspend CoroutineScope.() -> Unit)
            val starter = VideoStarter(session, this.client, null)
            // Cleared before suspending, since state 2 no longer reads the scope.
            this.scope = null
            label = 2
            // withContext runs VideoStarter on the IO dispatcher, and this coroutine resumes with
            // label 2 once it completes. A failure there rethrows from getOrThrow in state 2, so
            // the audio session is not created.
            val started = (suspend {
                withContext(Dispatchers.IO, starter as suspend CoroutineScope.() -> Any?)
            }).startCoroutineUninterceptedOrReturn(this)
            if (started == suspended) return suspended
        }
        Logger2.debug(logger, "video started")
        // Built from the session's own sessionScope, not from parentScope or the launching scope.
        session.audioSession = CameraSession(
            session.sessionScope,
            session.apiClient,
            session.context,
            session.deviceStatus,
            session.screenSize
        )
        Logger2.debug(logger, "audio started")
        return Unit
    }
}
