/*
 * Runnable for the waiting fragment whose kind picks one of seven actions. Kind 0 cancels the
 * fragment's timeoutRunnable, fills the progress bar to 100 and posts a kind 1 runnable 500 ms
 * later. Kind 1 calls i on the result of k6.D_2.l and logs the value e() returns. Kinds 2 to 6
 * each reset ClientAppMainActivity.activeSessions to 0 and call NavigationUtils.exitToStart, and
 * kind 5 shows a long toast first.
 */
package app.device;

import android.widget.Toast;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment;

import app.common.ButtonRowBinding;
import app.common.Logger2;

import p0.C_2;
import kotlin.jvm.internal.Intrinsics;

public final class WaitElviLioRunnable implements Runnable {
    public final int kind;
    public final WaitForElviLioFragment fragment;

    public WaitElviLioRunnable(WaitForElviLioFragment waitForElviLioFragment, int kind) {
        this.kind = kind;
        this.fragment = waitForElviLioFragment;
    }

    private void run$lambda$0(WaitForElviLioFragment this$0) {
        // The pending timeout is removed first, so it cannot also fire once this completion path
        // has started.
        this$0.handler.removeCallbacks(this$0.timeoutRunnable);
        ButtonRowBinding buttonRowBinding = this$0.binding;
        if (buttonRowBinding != null) {
            ((LinearProgressIndicator) buttonRowBinding.progressBar).setProgressCompat(100, true);
            // The follow-up is posted on the same handler and runs 500 ms after the animated fill
            // begins.
            this$0.handler.postDelayed(new WaitElviLioRunnable(this$0, 1), 500L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private void run$lambda$1(WaitForElviLioFragment this$0) {
        try {
            // activeSessions is reset before the call on the result of k6.D_2.l, as every kind
            // except 0 does.
            ClientAppMainActivity.activeSessions = 0;
            k6.D_2.l(this$0).i(2131296336, null, null);
            Logger2 logger = this$0.createLogger();
            StringBuilder builder = new StringBuilder("actionOsReady: ");
            C_2 destination = k6.D_2.l(this$0).e();
            // If e() returns null, the logged text ends in "null".
            Logger2.logDetailed(logger, builder.append(destination != null ? destination.toString() : null).toString(), null, 6);
        } catch (Exception e) {
            // Any exception from the calls above is logged with its stack trace and not rethrown.
            Logger2.logDetailed(this$0.createLogger(), e.toString(), e, 4);
        }
    }

    private void run$lambda$2(WaitForElviLioFragment this$0) {
        ClientAppMainActivity.activeSessions = 0;
        navigation.NavigationUtils.exitToStart(this$0.N());
    }

    private void run$lambda$3(WaitForElviLioFragment this$0) {
        ClientAppMainActivity.activeSessions = 0;
        navigation.NavigationUtils.exitToStart(this$0.N());
    }

    private void run$lambda$4(WaitForElviLioFragment this$0) {
        ClientAppMainActivity.activeSessions = 0;
        navigation.NavigationUtils.exitToStart(this$0.N());
    }

    private void run$lambda$5(WaitForElviLioFragment this$0) {
        // Among the exit kinds, only kind 5 shows a message before resetting the counter and
        // exiting; the toast uses N() as its context.
        Toast.makeText(this$0.N(), this$0.n(2131952041), Toast.LENGTH_LONG).show();
        ClientAppMainActivity.activeSessions = 0;
        navigation.NavigationUtils.exitToStart(this$0.N());
    }

    private void run$lambda$6(WaitForElviLioFragment this$0) {
        ClientAppMainActivity.activeSessions = 0;
        navigation.NavigationUtils.exitToStart(this$0.N());
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                run$lambda$0(this.fragment);
                break;
            case 1:
                run$lambda$1(this.fragment);
                break;
            case 2:
                run$lambda$2(this.fragment);
                break;
            case 3:
                run$lambda$3(this.fragment);
                break;
            case 4:
                run$lambda$4(this.fragment);
                break;
            case 5:
                run$lambda$5(this.fragment);
                break;
            default:
                run$lambda$6(this.fragment);
                break;
        }
    }
}
