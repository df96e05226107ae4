/*
 * Returns navigation to the start first, then emits HOME on the ClientApplication view model's
 * screen flow; the casts throw if those types do not match.
 */
package app.device

import android.app.Activity
import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment

suspend fun homeNavigationJob(fragment: PatternLoginFragment) {
    navigation.NavigationUtils.exitToStart(fragment.N())
    val application = (fragment.i() as Activity).application as ClientApplication
    application.getViewModel().screenFlow.emit(BootScreen.HOME)
}
