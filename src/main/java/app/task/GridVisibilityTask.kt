/*
 * Shows or hides the floating window's secondary grid from the current setting.
 */
package app.task

import android.view.View
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import kotlinx.coroutines.flow.first
import app.usb.DeviceConfig

internal class GridVisibilityTask(
    private val model: DeviceConfig,
    private val window: FloatingWindow
) {
    suspend fun run() {
        val sharedFlow = model.floatingSettings.showSecondaryGrid
        // Only the first value is read, so later changes are not followed.
        val result = sharedFlow.first()
        if (result) {
            val binding = window.binding
            binding.secondaryGrid.visibility = View.VISIBLE
        } else {
            val binding = window.binding
            // GONE frees the grid's space in the layout.
            binding.secondaryGrid.visibility = View.GONE
        }
    }
}
