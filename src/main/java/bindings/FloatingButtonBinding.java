package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennetix.elvilio.client.app.ui.FloatingWindow;

/** View binding of the floating button overlay (floating_button). */
public final class FloatingButtonBinding {
    /** The draggable button. */
    public final FrameLayout frame;
    public final ImageView buttonIcon;
    /** Full-size catcher shown while the menu is open. */
    public final FrameLayout clickArea;
    public final FloatingWindow window;

    public FloatingButtonBinding(FrameLayout frame, ImageView buttonIcon, FrameLayout clickArea, FloatingWindow window) {
        this.frame = frame;
        this.buttonIcon = buttonIcon;
        this.clickArea = clickArea;
        this.window = window;
    }

    public View getRoot() {
        return frame;
    }
}
