/*
 * Passes the container's current x and y, as one PointF, to the view model's sendTouchEvent.
 */
package floatingbutton

import android.graphics.PointF
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

class SaveButtonPosition(private val button: FloatingButton) {
    suspend fun save() {
        val buttonBinding = button.binding
        button.viewModelOf().sendTouchEvent(
            PointF(buttonBinding.container.x, buttonBinding.container.y)
        )
    }
}
