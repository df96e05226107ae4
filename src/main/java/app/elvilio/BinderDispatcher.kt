/*
 * Runs a binder-style call protocol over a device link in both directions. Incoming frames go
 * through dispatch, which splits them into length-prefixed packets: responses resume the caller
 * suspended in pendingCalls, while requests and one-way calls are launched on receiveScope,
 * decoded into a BinderCallRequest and routed by handle to a local object's onTransact. Outgoing
 * calls encode a request, exchange it through the sender queue and decode the reply. Every codec
 * call sets DispatcherContext.current to this dispatcher for its duration and clears it in a
 * finally block. The handles map is guarded by synchronized(handles); pendingCalls and
 * pendingHandles are guarded by pendingLock.
 */
package app.elvilio

import android.util.Log
import app.logging.Logger2
import app.serialization.CodecFactory
import app.transport.ApiClient
import app.vbinder.VBinderInterface
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Both directions record timings into metrics.vbinderStats: target for decoding, secondary for
 * running the local method, primary for encoding.
 */
class BinderDispatcher(
    maxHandles: Int,
    sessionScope: CoroutineScope,
    elviLioDevice: ApiClient,
    metrics: StreamStats
) : BinderDispatcherBase {
    private var running = false

    /**
     * The same object as stats; both names are read below.
     */
    private val metrics: StreamStats = metrics

    /**
     * Local objects the remote side can call, keyed by handle id. Handle 0 is not looked up here;
     * it addresses the built-in destroy method.
     */
    private val handles: HashMap<Long, Any> = HashMap()

    private val cache: HashMap<Any, Any> = HashMap()

    private val codec = CodecFactory.create(RetryPolicy(maxHandles, 0))

    private val usbDevice: ApiClient = elviLioDevice

    private val stats: StreamStats = metrics

    /**
     * The sender runs in its own scope, built from the session's context, so its name differs from
     * the receive coroutines.
     */
    private val sender: BinderSenderQueue = BinderSenderQueue(elviLioDevice, CoroutineScope(sessionScope.coroutineContext + CoroutineName("VBinder sender")))

    /**
     * A cached pool creates threads on demand, so many request coroutines can block at once
     * without starving each other.
     */
    @JvmField val executor = Executors.newCachedThreadPool(BinderThreadFactory())

    /**
     * The SupervisorJob is a child of the session's job, so cancelling the session cancels every
     * request coroutine, while one failing request does not cancel its siblings.
     */
    private val receiveScope: CoroutineScope = CoroutineScope(
        sessionScope.coroutineContext + SupervisorJob(sessionScope.coroutineContext[Job]) + CoroutineName("VBinder") +
            executor.asCoroutineDispatcher() + ExceptionHandlerCoroutine(CoroutineExceptionHandler.Key, 0)
    )

    /**
     * A 131072-byte (128 KiB) receive buffer shared by the receive loops.
     */
    private val receiveBuffer: ByteArray = ByteArray(131072)

    // Pending outgoing calls by sequence: continuation and send time
    private val pendingCalls = HashMap<Long, Pair<Continuation<ByteArray>, Long>>()
    /**
     * Guards pendingCalls and pendingHandles together, so a sequence is removed from both in one
     * step.
     */
    private val pendingLock = ReentrantLock()

    private val pendingHandles = HashSet<Long>()

    init {
        // Devices reporting version 8 or above get the receiver with mode 0; older ones get mode
        // 1.
        if (elviLioDevice.getMaxVersion() >= 8) {
            receiveScope.launch(CoroutineName("Continuous receiver"), block = BinderReceiver(this, null, 0))
        } else {
            receiveScope.launch(CoroutineName("Receiver"), block = BinderReceiver(this, null, 1))
        }

    }

    companion object {
        @JvmField
        val LOG = Logger2("BinderDispatcher")

        /** dispatch under the name the unsolicited-frame collector calls it. */
        @JvmStatic
        fun handleBuffer(dispatcher: BinderDispatcher, buffer: ByteBuffer) = dispatch(dispatcher, buffer)

        /**
         * Reads packets with the buffer's own byte order. Each packet is a 4-byte size that counts
         * the type byte plus the payload, but not the size field itself. For example, size 13 with
         * type 1 gives an 8-byte sequence and 4 data bytes. A bad size throws and discards the
         * rest of the buffer.
         */
        fun dispatch(dispatcher: BinderDispatcher, buffer: ByteBuffer) {
            while (buffer.hasRemaining()) {
                val packetSize = buffer.int
                // Rejects an empty packet and one that runs past the buffer, so the get calls
                // below can never underflow.
                if (packetSize < 1 || packetSize > buffer.remaining()) {
                    throw IllegalArgumentException("Invalid packet size")
                }
                val packetType = buffer.get()

                when {
                    // Response to a pending call
                    // (types mended to what this side writes: request 0, response 1, one-way 2)
                    packetType.toInt() == 1 -> {
                        // A response must hold at least the type byte and the 8-byte sequence;
                        // size 9 yields empty response data.
                        if (packetSize < 1 + 8) {
                            throw IllegalArgumentException("Invalid packet size")
                        }
                        val sequence = buffer.getLong()
                        val dataSize = packetSize - 1 - 8
                        val responseData = ByteArray(dataSize)
                        buffer.get(responseData)
                        var callback: Continuation<ByteArray>? = null
                        // The lookup, round-trip sample and removal happen under one lock. A
                        // response whose sequence is unknown is dropped without a sample.
                        dispatcher.pendingLock.withLock {
                            val pendingCall = dispatcher.pendingCalls[sequence]
                            if (pendingCall != null) {
                                val startTime = pendingCall.second
                                // The round trip is measured in nanoseconds from the send time
                                // stored with the continuation.
                                dispatcher.stats.vbinderStats.roundTrip.addSample((System.nanoTime() - startTime).toFloat())
                            }
                            dispatcher.pendingCalls.remove(sequence)
                            dispatcher.pendingHandles.remove(sequence)
                            callback = pendingCall?.first
                        }

                        // Resumed after the lock is released, so pendingLock is not held while the
                        // caller continues.
                        callback?.resume(responseData)
                    }
                    // Incoming request
                    packetType.toInt() == 0 -> {
                        if (packetSize < 1 + 8) {
                            throw IllegalArgumentException("Invalid packet size")
                        }
                        // The request sequence is kept as its raw 8 bytes and handed unparsed,
                        // together with the payload, to BinderSender.
                        val sequence = ByteArray(8)
                        buffer.get(sequence)
                        val dataSize = packetSize - 1 - 8
                        val packetData = ByteArray(dataSize)
                        buffer.get(packetData)

                        val startTime = System.nanoTime()
                        dispatcher.receiveScope.launch(CoroutineName("Request ${u7.d_2.k(sequence)}"), block = BinderSender(dispatcher, startTime, packetData, sequence, null))
                    }
                    // Incoming oneway request
                    packetType.toInt() == 2 -> {
                        // A one-way packet has no sequence, so a size of 1 means an empty payload.
                        val dataSize = packetSize - 1
                        val packetData = ByteArray(dataSize)
                        buffer.get(packetData)

                        val startTime = System.nanoTime()
                        dispatcher.receiveScope.launch(CoroutineName("Oneway request"),
                            block = TimedSendJob(dispatcher, startTime, packetData, null)
                        )
                    }
                }
            }
        }
    }

    /**
     * Decodes the request, runs it, and always returns encoded response bytes. Any Exception from
     * decoding, lookup or the method itself is turned into a failure response rather than thrown.
     */
    override suspend fun handleTransaction(params: ByteArray): ByteArray {
        val responseException: Exception = try {
            val vBinderStats = metrics.vbinderStats

            var start = System.nanoTime()
            DispatcherContext.current.set(this)
            val parsedPacket = try {
                codec.decodeFromByteArray(BinderCallRequest.serializer(), params) as BinderCallRequest
            } finally {
                DispatcherContext.current.set(null)
            }
            vBinderStats.target.addSample((System.nanoTime() - start).toFloat())

            start = System.nanoTime()
            val responseData: Any?
            if (parsedPacket.handle == 0L) {
                // Handle 0 accepts only method 1, which removes the handle in params[0] from
                // handles. Removing an absent handle does nothing, and the reply carries Unit.
                if (parsedPacket.method != 1) {
                    throw IllegalArgumentException("Unknown method")
                } else {
                    // Destroy method
                    val pointer = parsedPacket.params[0] as Long
                    synchronized(handles, block = { handles.remove(pointer) })
                    responseData = Unit
                }
            } else {
                // Method on specific object
                val obj = resolveHandle(parsedPacket.handle)
                responseData = transact(obj, parsedPacket.method, parsedPacket.params)
            }

            vBinderStats.secondary.addSample((System.nanoTime() - start).toFloat())

            val x2 = System.nanoTime()
            val response = BinderCallResponse(true, responseData, null)
            DispatcherContext.current.set(this)
            val x1 = try {
                codec.encodeToByteArray(BinderCallResponse.serializer(), response)
            } finally {
                DispatcherContext.current.set(null)
            }
            metrics.vbinderStats.primary.addSample((System.nanoTime() - x2).toFloat())
            return x1
        } catch (exception: Exception) {
            exception
        }

        // This error path is reached only through the catch above, because the success path
        // returns inside the try.
        Log.w("DispatcherBase", "Exception during transaction", responseException)
        run {
            val x2 = System.nanoTime()
            val response = BinderCallResponse(false, null, responseException)
            DispatcherContext.current.set(this)
            val x1 = try {
                codec.encodeToByteArray(BinderCallResponse.serializer(), response)
            } finally {
                DispatcherContext.current.set(null)
            }
            metrics.vbinderStats.primary.addSample((System.nanoTime() - x2).toFloat())
            return x1
        }
    }

    /**
     * Encodes the request, suspends in RequestExchange until the matching response bytes arrive,
     * then decodes them. A remote failure is rethrown locally as an InvocationTargetException that
     * wraps the remote exception.
     */
    suspend fun invoke(handle: Long, method: Int, params: Array<Any>): Any? {
        val requestData = run {
            val x2 = System.nanoTime()
            val request = BinderCallRequest(handle, method, params)
            DispatcherContext.current.set(this)
            val x1 = try {
                codec.encodeToByteArray(BinderCallRequest.serializer(), request)
            } finally {
                DispatcherContext.current.set(null)
            }
            metrics.vbinderStats.primary.addSample((System.nanoTime() - x2).toFloat())
            x1
        }

        // coroutineScope returns only after RequestExchange completes, so a cancelled caller also
        // cancels the exchange.
        val response = coroutineScope(RequestExchange(this, requestData, null, 1)) as ByteArray

        val r2 = run {
            val x2 = System.nanoTime()
            DispatcherContext.current.set(this)
            val decoded = try {
                codec.decodeFromByteArray(BinderCallResponse.serializer(), response) as BinderCallResponse
            } finally {
                DispatcherContext.current.set(null)
            }
            metrics.vbinderStats.target.addSample((System.nanoTime() - x2).toFloat())
            decoded
        }

        return if (!r2.success) {
            throw InvocationTargetException(r2.exception!!)
        } else {
            r2.data
        }
    }

    override suspend fun invokeHandle(handle: RemoteBinder, method: Int, params: Array<out Any>): Any? {
        // Copies the vararg into a fresh Array<Any> so that it matches invoke's parameter type.
        return invoke(handle.getHandleId(), method, arrayOf(*params))
    }

    override suspend fun transact(obj: Any?, method: Int, params: Array<Any>): Any? {
        try {
            // A non-VBinderInterface object fails with ClassCastException, which the transaction
            // paths catch like any other error.
            return (obj as VBinderInterface).onTransact(method, params)
        } catch (error: InvocationTargetException) {
            // Unwraps the reflective wrapper, so the encoded failure carries the method's own
            // exception.
            throw error.targetException
        }
    }

    /**
     * Always sends method 2 on the handle. The packet is type byte 2 followed by the encoded
     * request, with no sequence and no size field; runBlocking blocks the calling thread until the
     * SenderJob finishes.
     */
    override fun sendOneway(handle: RemoteBinder, vararg params: Any) {
        val requestData = run {
            val x2 = System.nanoTime()
            val request = BinderCallRequest(handle.getHandleId(), 2, arrayOf(*params))
            DispatcherContext.current.set(this)
            val x1 = try {
                codec.encodeToByteArray(BinderCallRequest.serializer(), request)
            } finally {
                DispatcherContext.current.set(null)
            }
            metrics.vbinderStats.primary.addSample((System.nanoTime() - x2).toFloat())
            x1
        }

        // Only bytes are written, so the byte order has no effect on the contents.
        val dataPacket = ByteBuffer.allocate(requestData.size + 1).order(ByteOrder.LITTLE_ENDIAN)
        dataPacket.put(2.toByte()).put(requestData)
        runBlocking(block = SenderJob(sender, dataPacket.array(), null, 6))
    }

    override fun resolveHandle(handle: Long): Any {
        return synchronized(handles) {
            // Holds the handles monitor only for the lookup, so the object's method then runs
            // without the lock.
            val res = handles[handle] ?: throw IllegalArgumentException("Invalid handle")
            res
        }
    }

    /**
     * Mirrors handleTransaction but produces no reply, so a failure can only be logged.
     */
    override suspend fun handleOneway(packet: ByteArray) {
        try {
            val vBinderStats = metrics.vbinderStats

            var start = System.nanoTime()
            DispatcherContext.current.set(this)
            val request = try {
                codec.decodeFromByteArray(BinderCallRequest.serializer(), packet) as BinderCallRequest
            } finally {
                DispatcherContext.current.set(null)
            }
            vBinderStats.target.addSample((System.nanoTime() - start).toFloat())

            start = System.nanoTime()
            if (request.handle == 0L) {
                if (request.method != 1) {
                    throw IllegalArgumentException("Unknown method")
                } else {
                    // Destroy method
                    val pointer = request.params[0] as Long
                    synchronized(handles, block = { handles.remove(pointer) })
                }
            } else {
                // Method on specific object
                val obj = resolveHandle(request.handle)
                transact(obj, request.method, request.params)
            }

            vBinderStats.secondary.addSample((System.nanoTime() - start).toFloat())
        } catch (exception: Exception) {
            Log.w("DispatcherBase", "Exception during transaction", exception)
        }
    }

    // Under the names the receive loops, jobs and serializer use.
    internal val callScope: CoroutineScope get() = receiveScope
    internal val remoteHandles = HashMap<Long, CallbackSlot>()
    internal val localHandles: HashMap<Long, Any> get() = handles
    internal val usbTransport: app.connection.UsbConnection get() = usbDevice as app.connection.UsbConnection
    internal val receiveBufferRef: ByteArray get() = receiveBuffer
    /** pendingLock, as the session's close and the transaction job take it. */
    @JvmField
    val lock: ReentrantLock = pendingLock

    /** Set by the session's close under [lock]; no call is registered after that. */
    @Volatile
    @JvmField
    var closed = false

    /**
     * The pending calls as the session's close (Java) reads them (see PendingCallsView). Kotlin code
     * uses pendingCallMap, and `pending` is the receive buffer there.
     */
    @Deprecated("The Java view of pendingCalls", level = DeprecationLevel.HIDDEN)
    @JvmField
    val pending: PendingCallsView = PendingCallsView(pendingCalls, pendingHandles)

    /** The local objects the device calls into (handles), as the session's close clears them. */
    @JvmField
    val callbacks: HashMap<Long, Any> = handles

    /** The request scope, as the session's close cancels it. */
    @JvmField
    val scope: app.scope.AppCoroutineScope = app.scope.AppCoroutineScope.of(receiveScope)
    /**
     * A live view of the pending sequences, not a snapshot; reading it does not take pendingLock.
     */
    internal val usedIds: Set<Long> get() = pendingCalls.keys
    internal val channel: BinderSenderQueue get() = sender
    internal val senderQueue: BinderSenderQueue get() = sender
    internal val streamStats: StreamStats get() = metrics
    /**
     * The same map object as pendingCalls, cast to a wider continuation type. Entries are still
     * resumed by dispatch with a ByteArray.
     */
    @Suppress("UNCHECKED_CAST")
    internal val pendingCallMap: HashMap<Long, Pair<Continuation<Any?>, Long>>
        get() = pendingCalls as HashMap<Long, Pair<Continuation<Any?>, Long>>

    internal fun dispatch(buffer: ByteBuffer) = dispatch(this, buffer)

    internal suspend fun processRequest(data: ByteArray): ByteArray = handleTransaction(data)

    /**
     * Both invoke overloads erase to an Object[] parameter on the JVM, so this one needs its own
     * JVM name to avoid a signature clash.
     */
    @JvmName("invokeNullable")
    suspend fun invoke(handle: Long, method: Int, params: Array<out Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return invoke(handle, method, params as Array<Any>)
    }

    /** A one-way call of [method] on [handle]: type byte 2 and the encoded request, as sendOneway above. */
    fun sendOneway(handle: Long, method: Int, params: Array<out Any?>) {
        // Unlike the RemoteBinder overload, the method number here is chosen by the caller rather
        // than fixed at 2.
        val requestData = run {
            val x2 = System.nanoTime()
            @Suppress("UNCHECKED_CAST")
            val request = BinderCallRequest(handle, method, params as Array<Any?>)
            DispatcherContext.current.set(this)
            val x1 = try {
                codec.encodeToByteArray(BinderCallRequest.serializer(), request)
            } finally {
                DispatcherContext.current.set(null)
            }
            metrics.vbinderStats.primary.addSample((System.nanoTime() - x2).toFloat())
            x1
        }
        val dataPacket = ByteBuffer.allocate(requestData.size + 1).order(ByteOrder.LITTLE_ENDIAN)
        dataPacket.put(2.toByte()).put(requestData)
        runBlocking(block = SenderJob(sender, dataPacket.array(), null, 6))
    }
}
