/*
 * A Runnable that reposts itself on the wait fragment's handler and runs one of two loops, chosen
 * by kind. Kind 0 moves a progress bar forward using ClientAppMainActivity.activeSessions, a
 * static counter shared across instances, and when the counter reaches 100 it resets it and
 * returns to the main page. The default kind advances the fragment's ViewPager2 automatically for
 * as long as q() holds.
 */
package app.device;

import androidx.viewpager2.widget.ViewPager2;

import app.common.ButtonRowBinding;
import app.common.Logger2;
import app.navigation.MainPageNavigator;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressPagerRunnable implements Runnable {
    public final int kind;
    public final WaitForElviLioFragment fragment;

    public ProgressPagerRunnable(WaitForElviLioFragment waitFragment, int i) {
        this.kind = i;
        this.fragment = waitFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WaitForElviLioFragment waitFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Logger2 createLogger = waitFragment.createLogger();
                ClientAppMainActivity.Companion.getClass();
                Logger2.log$default(createLogger, "progress" + ClientAppMainActivity.activeSessions, null, 6);
                // At 100 the shared counter is reset to 0 before navigating, so a later run starts
                // from zero, and no repost follows, which ends the loop.
                if (ClientAppMainActivity.activeSessions == 100) {
                    Logger2.log$default(waitFragment.createLogger(), "progress 100 ,return mainPage", null, 6);
                    ClientAppMainActivity.activeSessions = 0;
                    MainPageNavigator.join(waitFragment.N());
                    return;
                }
                // Each tick below 100 hands a fresh ActivityWaitCoroutine to x7.x_2.s, so one is
                // started per step.
                x7.x_2.s(androidx.lifecycle.Y_2.e(waitFragment), null, null, new ActivityWaitCoroutine(waitFragment, null), 3);
                ButtonRowBinding buttonRowBinding = waitFragment.binding;
                if (buttonRowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearProgressIndicator) buttonRowBinding.progressIndicator).setProgressCompat(ClientAppMainActivity.activeSessions, true);
                // The counter is shown first and then incremented, so the values 0 to 99 are
                // displayed before the check at 100 fires.
                ClientAppMainActivity.activeSessions++;
                // Splitting timeoutMillis into 100 steps makes the bar span roughly the whole
                // timeout; for example, timeoutMillis 30000 gives a 300 ms delay per step. Integer
                // division truncates, so a timeout under 100 ms gives a delay of 0.
                waitFragment.handler.postDelayed(this, waitFragment.timeoutMillis / 100L);
                return;
            default:
                // Advance the pager every 10 seconds, wrapping around after page 4
                if (waitFragment.q()) {
                    ButtonRowBinding buttonRowBinding2 = waitFragment.binding;
                    if (buttonRowBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentItem;
                    // Example: item 3 moves to 4, and item 4 wraps to 0.
                    if (((ViewPager2) buttonRowBinding2.viewPager).getCurrentItem() == 4) {
                        currentItem = 0;
                    } else {
                        ButtonRowBinding currentBinding = waitFragment.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        currentItem = ((ViewPager2) currentBinding.viewPager).getCurrentItem() + 1;
                    }
                    ButtonRowBinding buttonRowBinding3 = waitFragment.binding;
                    if (buttonRowBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager2) buttonRowBinding3.viewPager).setCurrentItem(currentItem, true);
                    waitFragment.handler.postDelayed(this, 10000L);
                    return;
                }
                // When q() is false the runnable does not repost, which stops the advance until
                // something posts it again.
                return;
        }
    }
}
