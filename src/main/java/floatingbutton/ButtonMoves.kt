package floatingbutton

import android.widget.FrameLayout
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

// The floating button's moves, called on its frame (binding.frame) with the button itself.

/** Slides the button to the left edge. */
suspend fun FrameLayout.animateToLeft(button: FloatingButton) =
    AnimateToLeft(button, button.viewLifecycleOwner).animate()

/** Slides the button to the right edge. */
suspend fun FrameLayout.animateToRight(button: FloatingButton) =
    AnimateToRight(button, button.viewLifecycleOwner).animate()

/** Follows the device list, so the icon shows the current device's connection state. */
suspend fun FrameLayout.observeButtonState(button: FloatingButton) =
    ObserveButtonState(button).observe()

/** Restores the saved position, clamped to the view, and shows the button. */
suspend fun FrameLayout.snapToEdge(button: FloatingButton) =
    SnapToEdge(button).snap()
