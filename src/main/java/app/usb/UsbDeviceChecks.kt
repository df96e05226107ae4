package app.usb

import android.hardware.usb.UsbDevice

/**
 * True when the device exposes the mass-storage interface (class 8, subclass 6, two endpoints)
 * that UsbMassStorageConnection opens.
 */
fun UsbDevice.isUdisk(): Boolean =
    (0 until interfaceCount).any {
        val i = getInterface(it)
        i.interfaceClass == 8 && i.interfaceSubclass == 6 && i.endpointCount == 2
    }
