package app.device

import app.usb.requestPermission
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

suspend fun ConnectTimeoutCoroutine(
    host: DeviceConnectionFragment,
    flag: Ref.BooleanRef,
    button: ConstraintLayout
) {
    try {
        // Stays true unless permission is missing, then holds the requestPermission result;
        // refresh runs only while it is true.
        val session = Ref.BooleanRef()
        session.element = true
        host.viewModel?.let { v ->
            v.currentSession?.let { s ->
                if (!s.hasPermission(host.requireContext())) {
                    session.element = s.requestPermission(host.requireContext())
                }
            }
        }

        // Checks happen at 0 s and 5 s; the 10 s limit expires during the second delay.
        withTimeout(10000L) {
            // Poll every 5 seconds until the device is connected or authorised
            while (true) {
                if (host.viewModel?.currentSession != null) {
                    // While flag is set, both exits are skipped and only refresh can run; it is
                    // cleared after the first pass.
                    if (flag.element ||
                        host.viewModel?.currentSession?.isSupportedDevice() != true) {
                        if (flag.element ||
                            host.viewModel?.checkAuthStatus() != true) {
                            if (session.element) {
                                host.viewModel?.refresh(host.requireContext())
                            }
                        } else {
                            Logger.info(host.createLogger(), "isAuthCompleted return")
                            break
                        }
                    } else {
                        Logger.info(host.createLogger(), "device connected return")
                        break
                    }
                }
                flag.element = false
                delay(5000L)
            }
        }
    } catch (throwable: Exception) {
        Logger.error(
            host.createLogger(),
            "连接超时或发生错误",
            throwable
        )
    } finally {
        // Runs after a break, a timeout or an error, but only while the fragment has an activity.
        host.activity?.runOnUiThread(H.k(host, 8, button))
    }
}
