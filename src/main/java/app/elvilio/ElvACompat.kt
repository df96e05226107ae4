package app.elvilio

/**
 * Names the app/elvilio code (A..L) calls on classes that carry the role under another name.
 */

/** The socket proxy and its stub, under the names the batched socket writer uses. */
typealias ProxyRequest = ISocket

typealias ProxyRequestStub = AdbSocket

val AdbSocket.dispatcher: BinderDispatcherBase get() = dispatcherRef

val AdbSocket.remote: RemoteBinder get() = remoteRef

/** The session's media streamer, as the camera frame sender and the session start name it. */
typealias CameraSession = CameraStreamer

/** A registration ExpiredEntryRemover drops after its timeout; closing it releases it. */
typealias Registration = AutoCloseable

/** An entry of a registration list: the registration it stands for. */
class RegisterMessageRecord(@JvmField val id: Registration)

/** The controller's pending entries (its list for the local backends). */
val VibrationController.entries: Any get() = delegate

/** The microphone's frame counter. */
val StreamStats.stats: RankedBitVector get() = micSampleStats

fun RankedBitVector.record(value: Float) = addSample(value)

/** Queues one encoded microphone frame with its flags, drop test and release callback. */
@Suppress("UNCHECKED_CAST")
suspend fun BatteryMonitor.sendAudioFrame(frame: Any?, flags: Int, dropTest: Any, release: Any) =
    enqueue(frame, flags, dropTest as (Any?) -> Boolean, release as (Any?) -> Unit)
