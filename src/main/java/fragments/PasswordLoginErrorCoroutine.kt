package fragments

import android.app.Activity
import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import navigation.NavigationUtils

/** The password screen cannot go on: back to the start, with the boot screen set to HOME. */
suspend fun passwordLoginError(fragment: PasswordLoginFragment) {
    NavigationUtils.exitToStart(fragment.requireActivity())
    val application = (fragment.context as Activity).application as ClientApplication
    application.viewModel.bootStatus.emit(BootScreen.HOME)
}
