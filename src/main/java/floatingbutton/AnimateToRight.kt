/*
 * Mirrors the left slide: it moves the container to the right edge with an end listener of kind 1,
 * then emits false to the window's ltr flow.
 */
package floatingbutton

import androidx.lifecycle.LifecycleOwner
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

class AnimateToRight(
    private val button: FloatingButton,
    private val lifecycleOwner: LifecycleOwner
) {

    suspend fun animate() {
        val buttonBinding = button.binding
        // Animation to the right
        buttonBinding.container.animate()
            .x(button.width - buttonBinding.container.width - 6f)
            .setDuration(button.resources.getInteger(2131361801).toLong())
            .setListener(AnimatorEndListener(button, lifecycleOwner, 1))

        buttonBinding.window.ltr.emit(false)
    }
}
