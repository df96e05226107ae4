/*
 * Keeps the floating window's button grid in step with the three option settings and the window's
 * ltr flag.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.FloatingWindow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import app.usb.DeviceConfig

internal class LayoutDirectionTask(
    private val model: DeviceConfig,
    private val window: FloatingWindow
) {
    suspend fun run() {
        val userConfigFlow = combine(
            model.floatingSettings.showFirstOption,
            model.floatingSettings.showSecondOption,
            model.floatingSettings.showThirdOption,
        ) { states: Array<Boolean> -> states }
        val updateGrid = ButtonGridUpdateTask(window)
        val sharedFlow = userConfigFlow
            .combine(window.ltr) { checkedStates, ltr -> updateGrid(checkedStates, ltr) }
        sharedFlow.collect()
    }
}
