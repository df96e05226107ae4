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
    /** onlineButton (bt_mdm_onlline), the show/hide-window toggle (click action 3), as the toggle's label updater reads it. */
    public final FloatingWindowButton actionButton;
    /**
     * The menu's buttons under the names the grid layout task reads (ButtonGridUpdateTask): the main
     * button, always shown, is the show/hide-window toggle (it has no "show" flag); the three option
     * buttons are back, sleep (shutdown) and sleep variant (reboot), shown by the device's
     * floating-window flags (DeviceConfig.floatingSettings).
     */
    public final FloatingWindowButton mainButton;
    public final FloatingWindowButton firstOptionButton;
    public final FloatingWindowButton secondOptionButton;
    public final FloatingWindowButton thirdOptionButton;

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
        this.actionButton = onlineButton;
        this.mainButton = onlineButton;
        this.firstOptionButton = growthPlanButton;
        this.secondOptionButton = settingsButton;
        this.thirdOptionButton = consoleButton;
    }
}
