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
 * posts and cancels its notifications on the phone while the device screen is left. The sensor
 * monitor (channel) takes the device's sensor configuration and follows the phone's proximity
 * sensor (registerProximity, the one listener the code registers) until close(). The vibration
 * server reads the device's vibration requests (VibrationStream) until the session scope ends.
 * The microphone (streamer) waits for the device to ask for it, then sends it AAC frames; the
 * camera server (hidDevice) registers with the device's "cameraService", which opens the cameras.
 */
fun ElviLioSession.startPhoneServices() {
    plugMonitor = ClipboardSync(context, dispatcher!!, scope, sessionConfig)
    inputChannel = GnssService2(context, dispatcher!!, scope, LocationPermission(sessionConfig.elviLioDevice as ClientViewModel))
    notificationSender = NotificationServiceImpl(context, dispatcher!!, scope)
    startSharedFolder()
    startAdbBridge()
    channel = SensorMonitor(context, usbChannel, eventPump).apply { registerProximity() }
    VibrationController(context, VibrationStream(usbChannel), scope)
    streamer = MicrophoneCapture(C7.c_2(scope.coroutineContext), usbChannel, context, sessionConfig, eventPump)
    hidDevice = CameraService(context, dispatcher!!, usbChannel, scope)
}

/** Asks the user for location permission through the main screen, as the microphone asks for its own. */
private class LocationPermission(private val viewModel: ClientViewModel) : StateHolder {
    override suspend fun requestLocationPermission(): Boolean = viewModel.requestPermission
        .request(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
}
