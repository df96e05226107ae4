package app.elvilio

import android.hardware.usb.UsbDeviceConnection

/**
 * A UsbTransport allocated without running its constructor, so no USB device is needed. Only
 * its pending-request map, its stream channels and, when given, its connection (on which writes
 * land) are set.
 */
internal fun unopenedTransport(connection: UsbDeviceConnection? = null): UsbTransport {
    val unsafeClass = Class.forName("sun.misc.Unsafe")
    val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val transport = unsafeClass.getMethod("allocateInstance", Class::class.java)
        .invoke(unsafe, UsbTransport::class.java) as UsbTransport
    UsbTransport::class.java.getDeclaredField("pendingRequests").apply { isAccessible = true }
        .set(transport, java.util.concurrent.ConcurrentHashMap<Int, Any>())
    UsbTransport::class.java.getDeclaredField("streams").apply { isAccessible = true }
        .set(transport, java.util.concurrent.ConcurrentHashMap.newKeySet<Int>())
    if (connection != null) {
        UsbTransport::class.java.getDeclaredField("connection").apply { isAccessible = true }.set(transport, connection)
    }
    return transport
}
