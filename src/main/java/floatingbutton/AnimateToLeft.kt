/*
 * Slides the button's container to x = 6 over a resource-defined duration, with an end listener of
 * kind 0, then emits true to the window's ltr flow.
 */
package floatingbutton

import androidx.lifecycle.LifecycleOwner
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

class AnimateToLeft(
    private val button: FloatingButton,
    private val lifecycleOwner: LifecycleOwner
) {

    suspend fun animate() {
        val buttonBinding = button.binding
        // Animation to the left
        buttonBinding.container.animate()
            .x(6f)
            .setDuration(button.resources.getInteger(2131361801).toLong())
            .setListener(AnimatorEndListener(button, lifecycleOwner, 0))

        buttonBinding.window.ltr.emit(true)
    }
}
