package I7

import android.hardware.usb.UsbDevice
import app.support.UsbDeviceSupport
import app.usb.isUdisk

/**
 * The app's one-argument lambdas merged under one name; kind picks the lambda. Usable as a
 * Kotlin Function1 and as a java.util.function.Predicate (Stream.anyMatch).
 * - 4: is the USB device the app's device, as the refresh then handles it: listed as a U-disk
 *   (isUdisk, the device to add or log in to) or with its OS running (UsbDeviceSupport.isSupportedDevice)?
 * - 8 to 15: the telemetry disk-queue serializers of TelemetryService and RunnableTask.
 */
class b_2(private val kind: Int) : (Any?) -> Any?, java.util.function.Predicate<Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> (p1 as UsbDevice).isUdisk() || UsbDeviceSupport.isSupportedDevice(p1)
        // The telemetry disk-queue serializers (TelemetryService: 8-11; app/ui/RunnableTask kind
        // 20: 12-15): a batch of log records / spans to the bytes of one cache file and back.
        8, 12 -> B3.SignalCodec.logsToBytes(p1 as Collection<*>)
        9, 13 -> B3.SignalCodec.logsFromBytes(p1 as ByteArray)
        10, 14 -> B3.SignalCodec.spansToBytes(p1 as Collection<*>)
        11, 15 -> B3.SignalCodec.spansFromBytes(p1 as ByteArray)
        else -> throw UnsupportedOperationException("I7.b_2 kind $kind")
    }

    override fun test(t: Any?): Boolean = invoke(t) as Boolean
}
