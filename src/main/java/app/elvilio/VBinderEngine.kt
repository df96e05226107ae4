@file:JvmName("VBinderEngine")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.elvilio

import app.connection.UsbConnection
import app.vbinder.VBinderInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.cbor.CborBuilder
import kotlin.reflect.KClass

/**
 * The VBinder engine's names as the callers use them. BinderDispatcher is the one dispatcher; the
 * proxies name its type BinderDispatcherBase, Dispatcher, HandleDispatcher or
 * DefaultBinderDispatcher, and a remote handle SharedHandle, RemoteBinder or BinderRef.
 */
interface BinderDispatcherBase {
    suspend fun handleTransaction(params: ByteArray): ByteArray

    suspend fun invokeHandle(handle: RemoteBinder, method: Int, params: Array<out Any>): Any?

    suspend fun transact(obj: Any?, method: Int, params: Array<Any>): Any?

    fun sendOneway(handle: RemoteBinder, vararg params: Any)

    fun resolveHandle(handle: Long): Any

    suspend fun handleOneway(packet: ByteArray)
}

typealias Dispatcher = BinderDispatcherBase

typealias HandleDispatcher = BinderDispatcherBase

typealias DefaultBinderDispatcher = BinderDispatcherBase

/** A counted handle on a remote object; every proxy holds one. */
typealias RemoteBinder = SharedHandle

typealias BinderRef = SharedHandle

fun SharedHandle.nativeHandle(): Long = getHandleId()

/** Calls method [method] of the remote object behind [handle] with [params] and waits for the reply. */
@JvmName("invokeHandleArray")
suspend fun BinderDispatcherBase.invokeHandle(handle: SharedHandle, method: Int, params: Array<out Any?>): Any? =
    (this as BinderDispatcher).invoke(handle.getHandleId(), method, arrayOf(*params))

@JvmName("invokeHandleVararg")
suspend fun BinderDispatcherBase.invokeHandle(handle: SharedHandle, method: Int, vararg params: Any?): Any? =
    (this as BinderDispatcher).invoke(handle.getHandleId(), method, arrayOf(*params))

@JvmName("invokeRemote")
suspend fun BinderDispatcherBase.invoke(handle: SharedHandle, method: Int, params: Array<out Any?>): Any? =
    invokeHandle(handle, method, params)

suspend fun BinderDispatcherBase.callMethod(handle: SharedHandle, method: Int, params: Array<out Any?>): Any? =
    invokeHandle(handle, method, params)

/** One-way call: no reply is awaited. */
fun BinderDispatcherBase.sendOneWay(handle: SharedHandle, params: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    sendOneway(handle, *(params as Array<out Any>))
}

@JvmName("transactOnHandle")
suspend fun BinderDispatcherBase.transact(handle: SharedHandle, method: Int, params: Array<out Any?>): Any? =
    invokeHandle(handle, method, params)

/** BinderDispatcher.transact hands the params of a decoded request on as they came. */
suspend fun VBinderInterface.onTransact(code: Int, args: Array<Any>): Any? {
    @Suppress("UNCHECKED_CAST")
    return onTransact(code, args as Array<Any?>)
}

/** The dispatcher whose codec call runs on this thread; BinderSerializer reads it. */
object DispatcherContext {
    @JvmField
    val current: ThreadLocal<BinderDispatcher> = BinderSerializer.currentDispatcher
}

object ServiceRegistry {
    /** What a binder object passes as on the wire: its descriptor and its calls by code. */
    interface Mapper : VBinderInterface
}

val SerializableInterface.handleId: Long get() = handle

/**
 * The proxy class (or interface) registered under a wire name, see ClassRegistry. The interfaces
 * and models register their wire names when they are initialized; the first lookup initializes
 * all of them, so a name arriving before its interface was touched is still found.
 */
object ProxyBytecodeLoader {
    private val REGISTERING = listOf(
        "app.elvilio.ISocket", "app.elvilio.IAdbProxy", "app.elvilio.ICamCtrl", "app.elvilio.CamService",
        "app.elvilio.IClipboardCtrl", "app.elvilio.IClipboardService", "app.elvilio.GeoCtrl", "app.elvilio.GeoData",
        "app.elvilio.GnssService", "app.elvilio.IFuseFile", "app.elvilio.ISharedFolderProvider",
        "app.elvilio.SharedFolderService", "app.elvilio.RootMetadata", "app.elvilio.DocumentMetadata",
        "app.elvilio.DocumentsMetadata", "app.elvilio.ManagementService", "app.elvilio.Notifications",
        "app.elvilio.Notification2", "app.elvilio.IPingService", "app.vbinder.ServiceBinder2",
        "app.notification.NotificationService"
    )

    /** Interfaces with no registration of their own: wire name to interface and proxy. */
    private val UNREGISTERED = listOf(
        Triple("com.fennetix.elvilio.power.IPowerService", com.fennetix.elvilio.power.IPowerService::class, power.proxy.PowerServiceProxy::class),
        Triple("com.fennetix.elvilio.persist_log.IPersistLogService", app.persistlog.PersistLogService::class, app.persistlog.PersistLogServiceProxy::class),
        Triple("com.fennetix.elvilio.persist_log.ICapturedPersistLog", app.persistlog.CapturedPersistLog::class, app.persistlog.CapturedPersistLogProxy::class),
        Triple("com.fennetix.elvilio.persist_log.ICapturedPersistLogFile", app.persistlog.CapturedPersistLogFile::class, app.persistlog.CapturedPersistLogFileProxy::class)
    )

    private val initialized: Boolean by lazy {
        for (name in REGISTERING) {
            try {
                Class.forName(name, true, ProxyBytecodeLoader::class.java.classLoader)
            } catch (e: ClassNotFoundException) {
                android.util.Log.w("BinderDispatcher", "No binder class $name", e)
            }
        }
        // IFuseFile registers its interface only; its proxy is FuseFileProxy.
        ClassRegistry.register("com.fennetix.elvilio.sharedfolder.IFuseFile\$Proxy", FuseFileProxy::class)
        for ((name, type, proxy) in UNREGISTERED) {
            ClassRegistry.register(name, type)
            ClassRegistry.register("$name\$Proxy", proxy)
        }
        true
    }

    /** Makes sure every interface and model has registered its wire name. */
    @JvmStatic
    fun ensureRegistered() {
        check(initialized)
    }

    @JvmStatic
    fun loadClass(name: String): KClass<*> {
        ensureRegistered()
        return ClassRegistry.typeMap[name] as KClass<*>? ?: throw IllegalArgumentException("Unknown binder class: $name")
    }
}

/** The slot of one remote handle id; the last SharedHandle on it closed runs [cleanup]. */
fun RemoteHandle(handleId: Long, cleanup: RemoteHandleCleanup): CallbackSlot = CallbackSlot(handleId, cleanup)

/** Forgets the remote handle and tells the other side to destroy it (handle 0, method 1). */
class RemoteHandleCleanup(private val owner: BinderDispatcher, private val handleId: Long) : () -> Unit {
    override fun invoke() {
        synchronized(owner.remoteHandles) { owner.remoteHandles.remove(handleId) }
        owner.callScope.launch {
            try {
                owner.invoke(0L, 1, arrayOf<Any>(handleId))
            } catch (e: Exception) {
                android.util.Log.w("BinderDispatcher", "Destroy of remote handle $handleId failed", e)
            }
        }
    }
}

/** The CBOR settings of the binder codec (CborFlagPredicate kind 0). */
@Suppress("UNCHECKED_CAST")
fun RetryPolicy(flags: Int, kind: Int): CborBuilder.() -> Unit =
    CborFlagPredicate(flags, kind) as CborBuilder.() -> Unit

/** The block that waits for the reply to one request (see BinderTransactJob). */
fun RequestExchange(dispatcher: BinderDispatcher, request: ByteArray, unused: Any?, kind: Int): suspend CoroutineScope.() -> Any? =
    { BinderTransactJob(dispatcher, request).run() }

/** The block that queues one packet on the binder sender. */
fun SenderJob(sender: BinderSenderQueue, packet: ByteArray, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { sender.send(packet) }

fun ServiceJob(sender: BinderSenderQueue, packet: ByteArray, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { sender.send(packet) }

/** The receive loops, launched by BinderDispatcher. */
internal fun BinderReceiver(dispatcher: BinderDispatcher, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { BinderReceiver(dispatcher, kind).invoke(this) }

/** A oneway request, handled off the receive loop. */
fun TimedSendJob(dispatcher: BinderDispatcher, timestamp: Long, data: ByteArray, unused: Any?): suspend CoroutineScope.() -> Unit =
    { TimedSendJob(dispatcher, timestamp, data).run() }

/** The link of a device connection: before protocol 5 its ready signal gates receiving. */
typealias UsbLink = UsbConnection

val UsbConnection.link: UsbConnection get() = this

fun app.transport.ApiClient.getMaxVersion(): Int = (this as UsbConnection).maxVersion

val BinderDispatcher.sender: BinderSenderQueue get() = senderQueue

/** The receive buffer the receive loop reads packets into. */
val BinderDispatcher.pending: ByteArray get() = receiveBufferRef

val BinderDispatcher.metrics: StreamStats get() = streamStats

val BinderDispatcher.stats: StreamStats get() = streamStats

val StreamStats.binderStats: VBinderStats get() = vbinderStats

/** Delay from a request's arrival to its handling. */
val VBinderStats.callLatency: RankedBitVector get() = extras

/** Round trip of an outgoing call. */
val VBinderStats.roundTrip: RankedBitVector get() = extra

fun RankedBitVector.addDuration(nanos: Long) = addSample(nanos.toFloat())
