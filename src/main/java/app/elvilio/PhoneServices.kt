package app.elvilio

import app.usb.ClientViewModel
import app.usb3.ElviLioSession
import state.StateHolder

/**
 * The phone services the session lends the device, started by SessionStarter once the device's
 * service manager answered; close() tears each of them down (the fields it clears).
 *
 * The clipboard sync (plugMonitor) registers with the device's "clipboardService" and follows the
 * current device's clipboard switch (DeviceConfig.clipboard) itself. The location service
 * (inputChannel) registers with the device's "gnssService", which starts and stops it. The
 * notification sync (notificationSender) registers with the device's "notificationService", which
 * posts and cancels its notifications on the phone while the device screen is left.
 */
fun ElviLioSession.startPhoneServices() {
    plugMonitor = ClipboardSync(context, dispatcher!!, scope, sessionConfig)
    inputChannel = GnssService2(context, dispatcher!!, scope, LocationPermission(sessionConfig.elviLioDevice as ClientViewModel))
    notificationSender = NotificationServiceImpl(context, dispatcher!!, scope)
}

/** Asks the user for location permission through the main screen, as the microphone asks for its own. */
private class LocationPermission(private val viewModel: ClientViewModel) : StateHolder {
    override suspend fun requestLocationPermission(): Boolean = viewModel.requestPermission
        .request(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
}
