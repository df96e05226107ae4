/*
 * Click listener for the add-device dialog's step tabs, dispatching five actions on kind. Kind 0
 * targets tab 0, kind 1 clears focus on the current step's input, and kind 2 targets tab 1 from
 * the name step. Kinds 3 and 4 choose password or key authentication. Choosing an auth type
 * records it in the dialog's currentStep, which AuthConfirmClickAction later logs, then targets
 * tab 1. Every tab change goes through f_2.of on the TabLayout tab and is skipped when that yields
 * null.
 */
package app.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.tabs.TabLayout;

import app.common.Logger2;
import app.common.MainBinding;
import app.ui3.AddDeviceBinding;
import app.usb2.UsbMassStorageConnection;

import i2.f_2;

public final class StepTabClickListener implements View.OnClickListener {
    public final int kind;
    public final AddDeviceDialogFragment dialog;
    public final AddDeviceBinding tabs;

    /**
     * This constructor fixes kind to 1, so it always builds the focus-clearing action.
     */
    public StepTabClickListener(AddDeviceBinding addDeviceBinding, AddDeviceDialogFragment addDeviceDialogFragment) {
        this.kind = 1;
        this.tabs = addDeviceBinding;
        this.dialog = addDeviceDialogFragment;
    }

    public StepTabClickListener(AddDeviceDialogFragment addDeviceDialogFragment, AddDeviceBinding addDeviceBinding, int kind) {
        this.kind = kind;
        this.dialog = addDeviceDialogFragment;
        this.tabs = addDeviceBinding;
    }

    private void onClick$lambda$0(AddDeviceBinding this_bindTabs, AddDeviceDialogFragment this$0, View view) {
        Logger2.log(this$0.logger, "Back to previous step");
        f_2 tabAt = f_2.of(((TabLayout) this_bindTabs.tabLayout).getTabAt(0));
        // A null from f_2.of, for example when no tab exists at that position, skips the tab
        // change silently.
        if (tabAt != null) {
            tabAt.a();
        }
    }

    private void onClick$lambda$1(AddDeviceBinding this_bindTabs, AddDeviceDialogFragment this$0, View view) {
        int tabIndex = ((TabLayout) this_bindTabs.tabLayout).getSelectedTabPosition();
        Logger2.log(this$0.logger, "main clicked, current tab=" + tabIndex);
        // On tab 1 the connection field loses focus, and on tab 2 the name field. Any other
        // position, including -1 when no tab is selected, leaves focus alone.
        if (tabIndex == 1) {
            ((AppCompatEditText) ((UsbMassStorageConnection) this_bindTabs.pageBinding).connection).clearFocus();
        } else if (tabIndex == 2) {
            ((AppCompatEditText) ((MainBinding) this_bindTabs.mainBinding).nameInput).clearFocus();
        }
    }

    private void onClick$lambda$2(AddDeviceBinding this_bindTabs, AddDeviceDialogFragment this$0, View view) {
        Logger2.log(this$0.logger, "Back to previous step (device name -> auth)");
        f_2 tabAt = f_2.of(((TabLayout) this_bindTabs.tabLayout).getTabAt(1));
        if (tabAt != null) {
            tabAt.a();
        }
    }

    private void onClick$lambda$3(AddDeviceBinding this_bindTabs, AddDeviceDialogFragment this$0, View view) {
        Logger2.log(this$0.logger, "Password authentication selected");
        // currentStep is written before the tab change; this is the value later logged as
        // authType, with 0 here for password.
        this$0.currentStep = 0;
        f_2 tabAt = f_2.of(((TabLayout) this_bindTabs.tabLayout).getTabAt(1));
        if (tabAt != null) {
            tabAt.a();
        }
    }

    private void onClick$lambda$4(AddDeviceBinding this_bindTabs, AddDeviceDialogFragment this$0, View view) {
        Logger2.log(this$0.logger, "Key authentication selected");
        // Key authentication is recorded as 1.
        this$0.currentStep = 1;
        f_2 tabAt = f_2.of(((TabLayout) this_bindTabs.tabLayout).getTabAt(1));
        if (tabAt != null) {
            tabAt.a();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onClick$lambda$0(this.tabs, this.dialog, view);
                break;
            case 1:
                onClick$lambda$1(this.tabs, this.dialog, view);
                break;
            case 2:
                onClick$lambda$2(this.tabs, this.dialog, view);
                break;
            case 3:
                onClick$lambda$3(this.tabs, this.dialog, view);
                break;
            default:
                onClick$lambda$4(this.tabs, this.dialog, view);
                break;
        }
    }
}
