package app.task;

import android.view.View;

import com.fennetix.elvilio.client.app.ui.FloatingWindow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several buttons. action selects the button: 0 back, 1 home, 2 recents, 3
 * toggle, 4 item listener, 5 sleep.
 */
public final class FloatingWindowClickListener implements View.OnClickListener {
    public final int action;
    public final FloatingWindow window;

    public FloatingWindowClickListener(FloatingWindow floatingWindow, int action) {
        this.action = action;
        this.window = floatingWindow;
    }

    @Override
    public final void onClick(View view) {
        // Every value outside 0 to 5, negatives included, takes the default branch and launches
        // SleepDeviceVariantTask.
        switch (action) {
            case 0:
                FloatingWindow floatingWindow = this.window;
                CoroutineScope appCoroutineScope = floatingWindow.lifecycleScope;
                // lifecycleScope is read at click time, not at construction; a click before it is
                // set ends in an exception.
                if (appCoroutineScope != null) {
                    // Each click launches a new task and returns without waiting, so quick
                    // repeated clicks start several tasks.
                    BuildersKt.launch(appCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendBackKeyTask(floatingWindow, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 1:
                FloatingWindow floatingWindow2 = this.window;
                CoroutineScope appCoroutineScope2 = floatingWindow2.lifecycleScope;
                if (appCoroutineScope2 != null) {
                    BuildersKt.launch(appCoroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendHomeKeyTask(floatingWindow2, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 2:
                FloatingWindow floatingWindow3 = this.window;
                CoroutineScope appCoroutineScope3 = floatingWindow3.lifecycleScope;
                if (appCoroutineScope3 != null) {
                    BuildersKt.launch(appCoroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRecentKeyTask(floatingWindow3, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 3:
                FloatingWindow floatingWindow4 = this.window;
                CoroutineScope appCoroutineScope4 = floatingWindow4.lifecycleScope;
                if (appCoroutineScope4 != null) {
                    BuildersKt.launch(appCoroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFloatingWindowTask(floatingWindow4, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            case 4:
                Function1 itemListener = this.window.itemListener;
                // A missing itemListener is ignored silently here, while a missing lifecycleScope
                // in the other branches raises an exception.
                if (itemListener != null) {
                    itemListener.invoke(0);
                    return;
                }
                return;
            case 5:
                FloatingWindow floatingWindow5 = this.window;
                CoroutineScope appCoroutineScope5 = floatingWindow5.lifecycleScope;
                if (appCoroutineScope5 != null) {
                    BuildersKt.launch(appCoroutineScope5, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SleepDeviceTask(floatingWindow5, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
            default:
                FloatingWindow floatingWindow6 = this.window;
                CoroutineScope appCoroutineScope6 = floatingWindow6.lifecycleScope;
                if (appCoroutineScope6 != null) {
                    BuildersKt.launch(appCoroutineScope6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SleepDeviceVariantTask(floatingWindow6, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                    throw null;
                }
        }
    }
}
