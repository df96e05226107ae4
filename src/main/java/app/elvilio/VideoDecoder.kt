package app.elvilio

import android.media.MediaCodec
import android.util.Log
import android.util.Size
import app.connection.UsbConnection
import common.SurfaceController
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking

class VideoDecoder(
    @JvmField val elviLioDevice: UsbConnection,
    @JvmField val surface: SurfaceController,
    @JvmField val metrics: StreamStats,
    sessionScope: CoroutineScope
) {
    /**
     * This is a child job of the session job, so ending the session cancels decoding, but
     * cancelling this scope leaves the session running.
     */
    @JvmField
    val scope = CoroutineScope(sessionScope.coroutineContext + Job(sessionScope.coroutineContext[Job]))
    @JvmField
    var codec: MediaCodec? = null

    @JvmField
    var frameQueue = BatteryMonitor()

    @Volatile
    @JvmField
    var stopped = false

    @JvmField
    var lastPacket: ByteArray? = null
    @JvmField
    val receivedFrame = MutableStateFlow(Size(0, 0))

    val sizeFlow = receivedFrame.asStateFlow()

    /** The decoder's output, as the session follows it ([state] = the decoded size). */
    val output: VideoDecoder get() = this

    /** The decoded video size. */
    val state get() = sizeFlow

    /**
     * A whole frame, including its 12-byte header, has to fit in this 1 MiB read buffer.
     */
    @JvmField
    val buffer = ByteArray(1024 * 1024)

    @JvmField
    var decodingThread: Thread? = null

    suspend fun receiveLoop(elviLioDevice: VideoDecoder) {
        try {
            elviLioDevice.elviLioDevice.readLoop {
                elviLioDevice.readOnce()
            }
        } catch (e: CancellationException) {
            // Cancellation ends receiving without an error log.
        } catch (e: Exception) {
            Log.e("VideoDecoder", "Video receive error", e)
        }
    }

    @JvmField
    val decoderLock = ReentrantLock()

    fun handleFrame(bytesRead: Int, data: ByteArray) {
        // A copy of this frame only: the shared read buffer is overwritten by the next read.
        lastPacket = data.copyOf(bytesRead)
        // Frame header: 8-byte presentation time, 4-byte codec flags, then the payload.
        val header = ByteBuffer.wrap(data, 0, bytesRead).order(ByteOrder.LITTLE_ENDIAN)
        val ageUs = header.long
        val flags = header.int

        metrics.videoRecvPts = ageUs
        // Zero means no earlier frame, so the first frame adds no interval.
        if (metrics.lastFrameTimeMs != 0L) {
            val interFrameTime = System.currentTimeMillis() - metrics.lastFrameTimeMs
            metrics.videoRecvStats.addSample(interFrameTime.toFloat())
        }

        metrics.lastFrameTimeMs = System.currentTimeMillis()
        val clock = metrics.clock
        val remoteBaseNs = clock.endTime
        // Local time is shifted onto the remote clock, then converted to microseconds. For
        // example, (5_000_000_000 + 2_000_000_000 - 1_000_000_000) / 1000 = 6_000_000, and minus
        // ageUs 5_990_000 gives 10_000 µs of latency.
        val localAge = ((System.nanoTime() + remoteBaseNs - clock.startTime) / 1000 - ageUs).toFloat()
        metrics.videoLagStats.addSample(localAge)

        decoderLock.withLock {
            // This takes a free codec input index; with none free, PayloadSender queues the
            // frame while decoderLock is still held.
            val bufferIndex = pendingInputBuffers.removeFirstOrNull()

            if (bufferIndex == null) {
                runBlocking { PayloadSender(this@VideoDecoder, data, bytesRead, ageUs, flags).invokeSuspend() }
            } else {
                try {
                    val inputBuffer = codec?.getInputBuffer(bufferIndex)
                    // The 12 header bytes are skipped. readOnce has already dropped reads shorter
                    // than that, so the length is never negative.
                    inputBuffer!!.put(data, 12, bytesRead - 12)
                    codec?.queueInputBuffer(bufferIndex, 0, bytesRead - 12, ageUs, flags)
                } catch (e: Exception) {
                    android.util.Log.e("VideoDecoder", "handleOneFrame: ", e)
                    // The frame is dropped; the input index goes back to the free list.
                    pendingInputBuffers.addFirst(bufferIndex)
                }
            }
        }
    }

    fun readOnce() {
        // Protocol versions below 5 prepare the legacy reader before the read task runs.
        val bytesRead = if (elviLioDevice.getProtocolVersion() < 5) {
            val transport = elviLioDevice.transport as UsbTransport
            transport.legacyReader.prepare()
            runBlocking { serviceJob(this@VideoDecoder, 0) } as Int?
        } else {
            runBlocking { serviceJob(this@VideoDecoder, 1) } as Int?
        }
        if (bytesRead == null) {
            // A null read means nothing arrived. The 1 ms sleep keeps the read loop from spinning.
            Thread.sleep(1)
            return
        }
        if (bytesRead < 12) return
        handleFrame(bytesRead, buffer)
    }

    @JvmField
    val pendingInputBuffers: ArrayDeque<Int> = ArrayDeque()

    @JvmField
    val lock = ReentrantLock()

    /** [decoderLock] under the name the codec callback takes it. */
    @JvmField
    val inputLock: ReentrantLock = decoderLock

    /** [lock] under the name the codec callback releases output buffers under. */
    @JvmField
    val outputLock: ReentrantLock = lock

    /** Sets [receivedFrame] when the codec reports a new output size. */
    @JvmField
    val sizeState = SizeStateUpdater(receivedFrame)
}

/** Sets a state flow's value, as `updateState(expected, new)` with no expected value. */
class SizeStateUpdater(private val state: MutableStateFlow<Size>) {
    fun updateState(expected: Any?, value: Size) {
        state.value = value
    }
}

/**
 * The codec callback's queue step (ServiceJob case [kind], which is 2): the next queued frame,
 * taken off the queue, or null when none is waiting, so the callback can park the free input index
 * instead of blocking.
 */
class DecoderQueueTask(
    private val decoder: VideoDecoder,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.serviceJob(decoder, kind)
}
