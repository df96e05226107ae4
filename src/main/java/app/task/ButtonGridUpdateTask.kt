/*
 * Rebuilds the floating window's button grid from three option flags. Every child is hidden and
 * reset to cell zero. Then the main button and each option are placed in a fixed order through one
 * shared counter.
 */
package app.task

import android.view.View
import android.widget.GridLayout
import androidx.core.view.children
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import kotlin.jvm.internal.Ref

internal class ButtonGridUpdateTask(
    private val window: FloatingWindow
) {
    suspend operator fun invoke(checkedStates: Array<Boolean>, animate: Boolean) {
        val binding = window.binding
        val grid = binding.buttonGrid
        for (child in grid.children) {
            child.visibility = View.GONE
            (child.layoutParams as GridLayout.LayoutParams).columnSpec =
                GridLayout.spec(0)
            (child.layoutParams as GridLayout.LayoutParams).rowSpec =
                GridLayout.spec(0)
        }

        val visibleCount = checkedStates.count { it }
        // Three buttons per row, counting the main button that is always shown.
        val gridSize = ((visibleCount + 3) / 3)
        binding.buttonGrid.columnCount = 3
        binding.buttonGrid.rowCount = gridSize

        val placement = Ref.IntRef()
        FloatingWindow.placeButton(animate, placement, true, binding.mainButton)
        // checkedStates needs at least three entries, which are read by index in option order.
        FloatingWindow.placeButton(animate, placement, checkedStates[0], binding.firstOptionButton)
        FloatingWindow.placeButton(animate, placement, checkedStates[1], binding.secondOptionButton)
        FloatingWindow.placeButton(animate, placement, checkedStates[2], binding.thirdOptionButton)
    }
}
