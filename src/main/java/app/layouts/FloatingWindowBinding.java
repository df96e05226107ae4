package app.layouts;

import android.widget.GridLayout;

import com.fennetix.elvilio.client.app.ui.widget.FloatingWindowButton;

/** View binding of the floating menu (floating_window): seven buttons and the two grids they go in. */
public final class FloatingWindowBinding {
    public final FloatingWindowButton coAdminButton;
    public final FloatingWindowButton growthPlanButton;
    public final FloatingWindowButton instructButton;
    public final FloatingWindowButton mallButton;
    public final FloatingWindowButton onlineButton;
    public final FloatingWindowButton consoleButton;
    public final FloatingWindowButton settingsButton;
    /** Left-to-right grid. */
    public final GridLayout buttonGrid;
    /** Right-to-left grid. */
    public final GridLayout secondaryGrid;

    public FloatingWindowBinding(FloatingWindowButton coAdminButton, FloatingWindowButton growthPlanButton,
            FloatingWindowButton instructButton, FloatingWindowButton mallButton, FloatingWindowButton onlineButton,
            FloatingWindowButton consoleButton, FloatingWindowButton settingsButton, GridLayout buttonGrid,
            GridLayout secondaryGrid) {
        this.coAdminButton = coAdminButton;
        this.growthPlanButton = growthPlanButton;
        this.instructButton = instructButton;
        this.mallButton = mallButton;
        this.onlineButton = onlineButton;
        this.consoleButton = consoleButton;
        this.settingsButton = settingsButton;
        this.buttonGrid = buttonGrid;
        this.secondaryGrid = secondaryGrid;
    }
}
