/*
 * Routes taps on the device connection screen's buttons to one of several actions, chosen by the
 * type given at construction, so one listener class serves every button. Type 0 dismisses the
 * fragment's popupWindow, and type 1 launches ConnectedActivityLaunchCoroutine on the main
 * dispatcher. Types 2 and 3 build a full-screen confirmation popup from FloatingWindowBinding,
 * show it and record it in the LoadingPopupManager singleton. Any other type opens
 * DeviceSettingsActivity for the current device. Branches read the fragment's late-initialized
 * fields at tap time, so a tap before those fields are set throws
 * UninitializedPropertyAccessException.
 */
package app.device;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity;

import app.binding.FloatingWindowBinding;
import app.popup.PopupWindowHelper;
import app.task.LoadingPopupManager;
import app.task.PopupDismissClickListener;
import app.ui2.DismissListener;
import app.ui2.PopupDismissListener;
import app.usb.DeviceConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type is fixed for each listener. DeviceStateCollector assigns 1 to the launch button, 2
     * to shutdown, 3 to reboot and 4 to settings. Type 4, like any value outside 0 to 3, takes the
     * default branch.
     */
    public final int type;
    public final DeviceConnectionFragment fragment;

    public ActionClickListener(DeviceConnectionFragment deviceConnectionFragment, int type) {
        this.type = type;
        this.fragment = deviceConnectionFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceConnectionFragment deviceConnectionFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // If the fragment never assigned popupWindow, the tap throws instead of doing
                // nothing; the throw null after it is never reached.
                PopupWindow popupWindow = deviceConnectionFragment.popupWindow;
                if (popupWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                    throw null;
                }
                popupWindow.dismiss();
                return;
            }
            case 1: {
                androidx.lifecycle.p_2 scope = androidx.lifecycle.Y_2.e(deviceConnectionFragment);
                scheduler.WorkerScheduler background = jobs.DispatcherHolder.background;
                jobs.Launcher.launch(scope, dispatch.MainDispatch.main, null, new ConnectedActivityLaunchCoroutine(deviceConnectionFragment, null), 2);
                return;
            }
            case 2: {
                LoadingPopupManager loadingPopupManager = LoadingPopupManager.Companion.getInstance();
                androidx.fragment.app.FragmentActivity context = deviceConnectionFragment.N();
                FloatingWindowBinding binding = FloatingWindowBinding.inflate(context.getLayoutInflater());
                // Width and height of -1 are MATCH_PARENT, so the popup fills the screen. The true
                // flag makes it focusable, so its buttons and the keyboard receive input.
                PopupWindow window = new PopupWindow((ConstraintLayout) binding.root, -1, -1, true);
                // 16 is SOFT_INPUT_ADJUST_RESIZE and input method mode 1 is INPUT_METHOD_NEEDED,
                // so the window resizes to stay visible above the keyboard.
                window.setSoftInputMode(16);
                window.setInputMethodMode(1);
                ((AppCompatImageView) binding.closeButton).setOnClickListener(new PopupDismissListener(window, 4));
                AppCompatButton confirmButton = (AppCompatButton) binding.confirmButton;
                // The trailing 0 is the code this confirm listener receives. The reboot branch
                // passes 1, with otherwise the same window, manager and activity.
                confirmButton.setOnClickListener(new PopupDismissClickListener(window, loadingPopupManager, context, 0));
                ((AppCompatButton) binding.cancelButton).setOnClickListener(new PopupDismissListener(window, 5));
                confirmButton.setText(context.getString(2131952083));
                ((AppCompatTextView) binding.infoText).setText(context.getString(2131951742));
                ((TextView) binding.tipText).setText(context.getString(2131952085));
                window.setOnDismissListener(new DismissListener(1));
                PopupWindowHelper.show(context, window);
                // The manager's state is written only after show, recording this window as
                // activePopup with mode -1. Both popup branches store the same mode.
                loadingPopupManager.currentMode = -1;
                loadingPopupManager.activePopup = window;
                return;
            }
            case 3: {
                // Same steps as branch 2. Only the string resources, the close and cancel codes 7
                // and 8, and confirm code 1 differ.
                LoadingPopupManager loadingPopupManager2 = LoadingPopupManager.Companion.getInstance();
                androidx.fragment.app.FragmentActivity context2 = deviceConnectionFragment.N();
                FloatingWindowBinding binding2 = FloatingWindowBinding.inflate(context2.getLayoutInflater());
                PopupWindow window2 = new PopupWindow((ConstraintLayout) binding2.root, -1, -1, true);
                window2.setSoftInputMode(16);
                window2.setInputMethodMode(1);
                ((AppCompatImageView) binding2.closeButton).setOnClickListener(new PopupDismissListener(window2, 7));
                AppCompatButton confirmButton2 = (AppCompatButton) binding2.confirmButton;
                confirmButton2.setOnClickListener(new PopupDismissClickListener(window2, loadingPopupManager2, context2, 1));
                ((AppCompatButton) binding2.cancelButton).setOnClickListener(new PopupDismissListener(window2, 8));
                confirmButton2.setText(context2.getString(2131952051));
                ((AppCompatTextView) binding2.infoText).setText(context2.getString(2131951741));
                ((TextView) binding2.tipText).setText(context2.getString(2131952052));
                window2.setOnDismissListener(new DismissListener(1));
                PopupWindowHelper.show(context2, window2);
                loadingPopupManager2.currentMode = -1;
                loadingPopupManager2.activePopup = window2;
                return;
            }
            default: {
                // With SINGLE_TOP, a DeviceSettingsActivity already at the top of the task
                // receives this intent through onNewIntent instead of a second copy being started.
                Intent intent = new Intent(deviceConnectionFragment.N(), (Class<?>) DeviceSettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                DeviceConfig deviceConfig = deviceConnectionFragment.deviceConfig;
                if (deviceConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                    throw null;
                }
                // The settings screen receives the device only as its serial number, under the
                // "sn" extra.
                intent.putExtra("sn", deviceConfig.serialNumber);
                deviceConnectionFragment.S(intent);
                return;
            }
        }
    }
}
