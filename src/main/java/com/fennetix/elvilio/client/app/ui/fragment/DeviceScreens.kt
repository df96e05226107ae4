package com.fennetix.elvilio.client.app.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.usb.UsbPermissionManager
import kotlinx.coroutines.Job

/**
 * The device screens' helpers under the compiled names their files call them by: the login and
 * device screens import this as b_2 (R = registerFragment, H0 = attachDevice, l0 =
 * findChildViewById), the wait screen as CompatUtils.
 */
object DeviceScreens {
    @JvmStatic
    fun R(fragment: Fragment) = registerFragment(fragment)

    @JvmStatic
    fun registerFragment(fragment: Fragment) = com.fennetix.elvilio.client.app.ui.fragment.registerFragment(fragment)

    @JvmStatic
    fun H0(fragment: Fragment, device: UsbPermissionManager): Job = attachDevice(fragment, device)

    @JvmStatic
    fun <T : View> l0(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
}
