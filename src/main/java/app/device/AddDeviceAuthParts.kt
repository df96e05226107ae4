package app.device

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The pieces of the add-device dialog's QR step (AuthMode NONE) that the dialog and its view
 * model call. No QR auth service exists anywhere in the app, so the QR info request can only fail
 * (see ClientViewModel.getQrCodeAuthInfo), and the dialog then shows its failure alert.
 */

/** The answer of a QR auth info request; success is false when no info was obtained. */
class QrCodeAuthInfo(@JvmField val success: Boolean)

/** What goes with a published add-device state: the device it is about and its QR info. */
class DeviceStateContext {
    var deviceId: Any? = null
        private set
    var qrCodeInfo: QrCodeAuthInfo? = null
        private set

    fun setDeviceId(id: Any) {
        deviceId = id
    }

    fun setQrCodeInfo(info: QrCodeAuthInfo) {
        qrCodeInfo = info
    }
}

/** A published add-device state; data is its context (the dialog closes on any state with data). */
class DeviceStateChange(@JvmField val state: Any, @JvmField val data: DeviceStateContext?)

/** Hands a scanned QR payload on to the flow's collectors without suspending. */
fun MutableSharedFlow<String>.tryResult(contents: String): Boolean = tryEmit(contents)

/** Closes the dialog fragment whose view holds [view]. */
object DialogUtils {
    fun dismiss(view: View, flags: Int) {
        (FragmentManager.findFragment<Fragment>(view) as? DialogFragment)?.dismiss()
    }
}
