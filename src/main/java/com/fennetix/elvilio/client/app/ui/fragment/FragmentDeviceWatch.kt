package com.fennetix.elvilio.client.app.ui.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.usb.UsbPermissionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Stand-in: what the original registration of a device screen did is not in the tree; it only logs it. */
fun registerFragment(fragment: Fragment) {
    Log.d("DeviceScreens", "register ${fragment.javaClass.simpleName}")
}

/** Watches [device] for [fragment]: once the USB device is closed, the fragment leaves its screen. */
fun attachDevice(fragment: Fragment, device: UsbPermissionManager): Job =
    fragment.lifecycleScope.launch {
        device.device.closed.first { it }
        fragment.findNavController().popBackStack()
    }
