/*
 * Forwards every device-config hub event toward the floating window until the coroutine is
 * cancelled.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.FloatingWindow
import app.usb.DeviceConfig

internal class FloatingWindowRefreshTask(
    private val model: DeviceConfig,
    private val window: FloatingWindow,
) {
    suspend fun run() {
        model.eventHub.events.collect(
            A7.B_2(4, window)
        )
    }
}
