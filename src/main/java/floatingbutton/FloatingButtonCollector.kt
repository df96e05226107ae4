/*
 * Drives a floating button from flows, chosen by kind. Kind 1 receives the device list, stores the
 * entry matching the current session's serial number on the button, then collects that entry's
 * executor flow with a kind 0 collector, which sets a green or gray icon from each Boolean. The
 * nested collect suspends, so this emit does not return until the executor flow ends.
 */
package floatingbutton

import android.util.Log
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class FloatingButtonCollector(
    private val button: FloatingButton,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val connected = value as Boolean
                button.binding.icon.setBackgroundResource(
                    if (connected) R.drawable.ic_logo_green_big
                    else R.drawable.ic_logo_gray
                )
            }

            else -> {
                selectMatchingItem(value as List<DeviceConfig>)
            }
        }
    }

    suspend fun selectMatchingItem(value : List<DeviceConfig>) {
        try {
            val items = value
            val deviceConfig = items.find {
                it.serialNumber == button.viewModelOf().currentSession?.serialNumber
            }!!
            button.deviceConfig = deviceConfig
            deviceConfig.entry.executor.collect(FloatingButtonCollector(button, 0))
        } catch (e: CancellationException) {
            // Cancellation ends the collection without logging
        } catch (e: Exception) {
            Log.e("FloatingButton", "onAttachedToWindow: $e")
        }
    }
}
