package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennetix.elvilio.client.app.ui.FloatingWindow;

/**
 * View binding of the floating button overlay (floating_button). The button frame is also read as
 * container, its icon as icon, and the menu window as floatingWindow.
 */
public final class FloatingButtonBinding {
    /** The draggable button (R.id.button). */
    public final FrameLayout frame;
    public final FrameLayout container;
    public final ImageView buttonIcon;
    public final ImageView icon;
    /** Full-size catcher shown while the menu is open. */
    public final FrameLayout clickArea;
    public final FloatingWindow window;
    public final FloatingWindow floatingWindow;

    public FloatingButtonBinding(FrameLayout frame, ImageView buttonIcon, FrameLayout clickArea, FloatingWindow window) {
        this.frame = frame;
        this.container = frame;
        this.buttonIcon = buttonIcon;
        this.icon = buttonIcon;
        this.clickArea = clickArea;
        this.window = window;
        this.floatingWindow = window;
    }

    public View getRoot() {
        return frame;
    }
}
