package app.util

import android.hardware.usb.UsbDevice
import app.usb.isUdisk

/** USB device checks under the name the wait screen calls them by. */
object ContinuationUtils {
    /** True for a USB mass-storage disk (see UsbDevice.isUdisk). */
    @JvmStatic
    fun isUdiskDevice(device: UsbDevice): Boolean = device.isUdisk()

    /**
     * The call app.elvilio.CallStepContinuation re-enters when resumed. No such frame is ever made
     * (SharedFolderProvider2's calls pass none and never suspend), so a resume here is invalid.
     */
    @JvmStatic
    fun callSuspend(owner: Any?, kind: Int, arg: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
}
