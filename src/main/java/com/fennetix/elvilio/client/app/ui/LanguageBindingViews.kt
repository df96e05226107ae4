package com.fennetix.elvilio.client.app.ui

import android.view.View
import app.usb2.UsbMassStorageConnection

// The language screen's views under the names LanguageActivity reads them by. Its binding is the
// merged UsbMassStorageConnection built by the 9-argument view constructor, which keeps the first
// row (activity_drm_autoinstall) in device, row1 in manager, row2 in busInterface and the back
// button in inEndpoint.

val UsbMassStorageConnection.activityDrmAutoinstall: View
    get() = device as View

val UsbMassStorageConnection.row1: View
    get() = manager as View

val UsbMassStorageConnection.row2: View
    get() = busInterface as View

val UsbMassStorageConnection.backButton: View
    get() = inEndpoint as View
