package app.usb

import android.content.Context
import com.fennetix.elvilio.client.app.ClientApplication

/**
 * The current device shows only its halt interface (it is shut down): the current session is
 * published again, so the screens re-read its connection state, which then reads SHUTDOWN.
 */
suspend fun Context.RefreshHaltInterface() {
    EmitCurrentDevice((applicationContext as ClientApplication).viewModel)()
}
