/*
 * Reads the first position from the view model and places the container within a 6-pixel margin of
 * the button. It sends the adjusted point back only when clamping changed it, then shows the
 * button and refreshes its hit rect.
 */
package floatingbutton

import android.graphics.PointF
import androidx.core.view.isVisible
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton
import kotlinx.coroutines.flow.first

class SnapToEdge(private val button: FloatingButton) {
    suspend fun snap() {
        button.viewModelOf().position.first().let {
            val buttonBinding = button.binding
            // With a 1080-wide button and a 120-wide container, a stored x of 2 becomes 6 and a
            // stored x of 2000 becomes 954.
            buttonBinding.container.let { container ->
                container.x = it.x.coerceIn(6f,
                    button.width - container.width - 6f)

                // A stored y of 0 means no position yet: start vertically centred,
                // otherwise clamp within the button's bounds
                container.y = if (it.y == 0f) button.height / 2f else it.y.coerceIn(6f,
                    button.height - container.height - 6f)

                if (container.x != it.x || container.y != it.y) {
                    button.viewModelOf().sendTouchEvent(
                        PointF(container.x, container.y)
                    )
                }

                button.isVisible = true

                button.updateHitRect()
            }
        }
    }
}
