package app.device

import android.app.Activity
import app.usb.BootScreen
import navigation.NavigationUtils
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment

suspend fun homeNavigationJob(fragment: PatternLoginFragment) {
    NavigationUtils.exitToStart(fragment.requireActivity())
    // Throws ClassCastException unless the host activity's application is a ClientApplication.
    val application = (fragment.context as Activity).application as ClientApplication
    application.viewModel.bootStatus.emit(BootScreen.HOME)
}
