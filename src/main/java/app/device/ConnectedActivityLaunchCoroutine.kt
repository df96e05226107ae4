package app.device

import app.log.Logger
import app.usb.ConnectionState
import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun ConnectedActivityLaunchCoroutine(
    host: DeviceConnectionFragment
) {
    // Only CONNECTED launches the system; any other state refreshes the UI and logs.
    if (host.getDeviceConnectionState() == ConnectionState.CONNECTED) {
        (host.requireActivity() as ClientAppMainActivity).launchSystem()
    } else {
        host.updateUI()
        Logger.error(
            host.createLogger(),
            "Abnormal status , return"
        )
    }
}
