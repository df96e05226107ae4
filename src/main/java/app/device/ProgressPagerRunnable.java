package app.device;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.widget.ViewPager2;

import common.ButtonRowBinding;
import app.common.Logger2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment;


/**
 * Self-reposting runnable. Kind 0 drives the progress bar and any other kind rotates the pager.
 */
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
                // activeSessions is used here as a 0..100 progress counter, shared through the
                // activity companion.
                Logger2.log(createLogger, "progress" + ClientAppMainActivity.getActiveSessions(), null, 6);
                // Reaching 100 resets the counter to 0 before navigating, so a later wait starts
                // from zero.
                if (ClientAppMainActivity.getActiveSessions() == 100) {
                    Logger2.log(waitFragment.createLogger(), "progress 100 ,return mainPage", null, 6);
                    ClientAppMainActivity.setActiveSessions(0);
                    ((ClientAppMainActivity) waitFragment.requireActivity()).launchMain();
                    return;
                }
                // A new ActivityWaitCoroutine is launched on every tick, not once per wait.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(waitFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> { ActivityWaitCoroutineKt.activityWaitCoroutine(waitFragment); return kotlin.Unit.INSTANCE; });
                ButtonRowBinding buttonRowBinding = waitFragment.binding;
                if (buttonRowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearProgressIndicator) buttonRowBinding.second).setProgressCompat(ClientAppMainActivity.getActiveSessions(), true);
                ClientAppMainActivity.setActiveSessions(ClientAppMainActivity.getActiveSessions() + 1);
                // Reposting every timeoutMillis/100 ms makes 100 ticks span timeoutMillis. For
                // example, 30000 ms gives 300 ms per step.
                waitFragment.handler.postDelayed(this, waitFragment.timeoutMillis / 100L);
                return;
            default:
                // Advance the pager every 10 seconds, wrapping around after the last page
                if (waitFragment.isAdded()) {
                    ButtonRowBinding buttonRowBinding2 = waitFragment.binding;
                    if (buttonRowBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentItem;
                    if (((ViewPager2) buttonRowBinding2.third).getCurrentItem() == ((ViewPager2) buttonRowBinding2.third).getAdapter().getItemCount() - 1) {
                        currentItem = 0;
                    } else {
                        ButtonRowBinding currentBinding = waitFragment.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        currentItem = ((ViewPager2) currentBinding.third).getCurrentItem() + 1;
                    }
                    ButtonRowBinding buttonRowBinding3 = waitFragment.binding;
                    if (buttonRowBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager2) buttonRowBinding3.third).setCurrentItem(currentItem, true);
                    waitFragment.handler.postDelayed(this, 10000L);
                    return;
                }
                return;
        }
    }
}
