package app.support

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice

object UsbDeviceSupport {
    /**
     * True for the device in OS mode: its first interface (the one UsbTransport claims) is
     * vendor-specific with a bulk endpoint each way and is not the "HaltHaltHaltHalt" marker.
     */
    @JvmStatic
    fun isSupportedDevice(device: UsbDevice): Boolean {
        if (device.interfaceCount == 0) return false
        val usbInterface = device.getInterface(0)
        if (usbInterface.interfaceClass != UsbConstants.USB_CLASS_VENDOR_SPEC) return false
        if (usbInterface.name == "HaltHaltHaltHalt") return false
        val bulk = (0 until usbInterface.endpointCount).map { usbInterface.getEndpoint(it) }
            .filter { it.type == UsbConstants.USB_ENDPOINT_XFER_BULK }
        return bulk.any { it.direction == UsbConstants.USB_DIR_IN } && bulk.any { it.direction == UsbConstants.USB_DIR_OUT }
    }
}
