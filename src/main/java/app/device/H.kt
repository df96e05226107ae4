package app.device

import android.view.View

/**
 * The UI step the device page's connect poll (ConnectTimeoutCoroutine) posts when it ends, under
 * the name it calls. Kind 8: the button that started the poll is usable again and the page's
 * connection badge is refreshed. The code shows only the call, so this is read from its place.
 */
object H {
    @JvmStatic
    fun k(host: DeviceConnectionFragment, kind: Int, button: View): Runnable = Runnable {
        button.isEnabled = true
        host.refreshIfDue()
    }
}
