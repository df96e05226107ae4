/*
 * Does the same as the button save: the container's current x and y go to the view model's
 * sendTouchEvent as a PointF.
 */
package floatingbutton

import android.graphics.PointF
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

class SaveWindowPosition(private val button: FloatingButton) {
    suspend fun save() {
        val buttonBinding = button.binding
        button.viewModelOf().sendTouchEvent(
            PointF(buttonBinding.container.x, buttonBinding.container.y)
        )
    }
}
