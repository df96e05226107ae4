/*
 * Dispatches taps on the floating window's controls according to the action code fixed at
 * construction. Codes 0, 1, 2, 3 and 5 launch SendBackKeyTask, SendHomeKeyTask, SendRecentKeyTask,
 * ToggleFloatingWindowTask and SleepDeviceTask in the window's lifecycleScope through
 * CoroutineLauncher.launch. Each task gets the window and a null second argument. Code 4 calls
 * n(0) on the window's itemListener instead, and every other code launches SleepDeviceVariantTask.
 * The window's lifecycleScope must be assigned before any tap that launches a task.
 */
package app.task;

import android.view.View;

import com.fennetix.elvilio.client.app.ui.FloatingWindow;

import launcher.CoroutineLauncher;
import scope.AppCoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingWindowClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Shared by every branch. Each branch reads this window's lifecycleScope or itemListener at
     * tap time, not at construction.
     */
    public final FloatingWindow window;

    public FloatingWindowClickListener(FloatingWindow floatingWindow, int action) {
        this.action = action;
        this.window = floatingWindow;
    }

    @Override
    public final void onClick(View view) {
        // Any code above 5 or below 0, such as 6 or -1, reaches the default branch and launches
        // SleepDeviceVariantTask.
        switch (action) {
            case 0:
                FloatingWindow floatingWindow = this.window;
                AppCoroutineScope appCoroutineScope = floatingWindow.lifecycleScope;
                // A missing scope throws UninitializedPropertyAccessException out of the click
                // handler rather than skipping the tap.
                if (appCoroutineScope != null) {
                    CoroutineLauncher.launch(appCoroutineScope, null, null, new SendBackKeyTask(floatingWindow, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 1:
                FloatingWindow floatingWindow2 = this.window;
                AppCoroutineScope appCoroutineScope2 = floatingWindow2.lifecycleScope;
                if (appCoroutineScope2 != null) {
                    CoroutineLauncher.launch(appCoroutineScope2, null, null, new SendHomeKeyTask(floatingWindow2, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 2:
                FloatingWindow floatingWindow3 = this.window;
                AppCoroutineScope appCoroutineScope3 = floatingWindow3.lifecycleScope;
                if (appCoroutineScope3 != null) {
                    CoroutineLauncher.launch(appCoroutineScope3, null, null, new SendRecentKeyTask(floatingWindow3, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 3:
                FloatingWindow floatingWindow4 = this.window;
                AppCoroutineScope appCoroutineScope4 = floatingWindow4.lifecycleScope;
                if (appCoroutineScope4 != null) {
                    CoroutineLauncher.launch(appCoroutineScope4, null, null, new ToggleFloatingWindowTask(floatingWindow4, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 4:
                e6.b_2 itemListener = this.window.itemListener;
                // Unlike the launching branches, this branch tolerates a null itemListener and
                // ignores the tap.
                if (itemListener != null) {
                    itemListener.n(0);
                    return;
                }
                return;
            case 5:
                FloatingWindow floatingWindow5 = this.window;
                AppCoroutineScope appCoroutineScope5 = floatingWindow5.lifecycleScope;
                if (appCoroutineScope5 != null) {
                    CoroutineLauncher.launch(appCoroutineScope5, null, null, new SleepDeviceTask(floatingWindow5, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            default:
                FloatingWindow floatingWindow6 = this.window;
                AppCoroutineScope appCoroutineScope6 = floatingWindow6.lifecycleScope;
                if (appCoroutineScope6 != null) {
                    CoroutineLauncher.launch(appCoroutineScope6, null, null, new SleepDeviceVariantTask(floatingWindow6, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
        }
    }
}
