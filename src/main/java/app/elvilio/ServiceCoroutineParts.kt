package app.elvilio

import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/*
 * The names ServiceCoroutine's cases cast their captured object to, as supplied here: most are
 * the classes whose code launches that case, under the name the case uses.
 */

/** Case 0: a local file of the shared folder, open as [h]. */
open class FileHandle(@JvmField val h: ParcelFileDescriptor)

/** Case 1: the device's vibration requests, the stream of the connection they are read from. */
typealias UsbChannel = VibrationStream

/** Case 4: the USB transport (ElviLioSession launches it with its transport). */
typealias ToggleState = UsbTransport

/** Case 5: the packet batcher whose send job is stopped and whose queue is cleared. */
typealias ListenerRegistry = PacketBatcher

/** The batcher's send job, as case 5 reads and clears it. */
var PacketBatcher.job: Job?
    get() = sendJob?.job
    set(value) {
        sendJob = value?.let { x7.A_2(it) }
    }

/** The batcher's queued packets. */
val PacketBatcher.entries: java.util.ArrayList<*> get() = pending

/** Case 6: the microphone encoder whose queued frames are all handed on. */
typealias ProxyHolder = MicAacEncoder

/** The encoder's frame queue. */
val MicAacEncoder.queue: BatteryMonitor get() = callbacks

/** Hands every queued item to its sender ([BatteryMonitor.dispatchAll]). */
suspend fun BatteryMonitor.drain() = dispatchAll()

/** Case 7: a remote object to send method 3 to, through [dispatcher]. */
class ServiceRequest(@JvmField val dispatcher: Any, @JvmField val remote: SharedHandle)

/** Case 8: the ADB proxy, whose binderClient reaches the device's service manager. */
typealias AdbConnector = AdbProxy

/** The device's "adbProxy" service: connect() opens a socket to the device's adbd. */
interface AdbProxyHolder {
    suspend fun connect(): Any?
}

/** Else case: the telemetry service, whose enabled flag is collected. */
typealias TelemetryService = app.cache.TelemetryService

/** The telemetry service's enabled flag under the name the else case collects. */
val app.cache.TelemetryService.state get() = enabled

/** Case 3: the password authentication flow of the device manager. */
typealias PasswordAuthFlow = app.usb3.PasswordAuthFlow

/**
 * Collector of the telemetry enabled flag ([kind] 15): app.client.DispatchLambda's kind 15 (its
 * default branch), which starts the telemetry poller on true and stops it on false.
 */
class SessionTargetAction(@JvmField val kind: Int, @JvmField val holder: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = app.client.DispatchLambda(kind, holder).emit(value)
}

/** The device's service manager, as case 2 and case 8 cast to it. */
typealias ServiceBinder2 = app.vbinder.ServiceBinder2
