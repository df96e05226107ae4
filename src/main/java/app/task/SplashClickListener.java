/*
 * Handles the splash screen's two buttons. Mode 0 closes the activity. Any other mode continues
 * only when the checkbox in binding.secondary is checked, and then launches a WebFragment job and
 * opens ClientAppMainActivity as a fresh task.
 */
package app.task;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.transport.ApiClient;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int marker = SplashActivity.INIT_MARKER;
                activity.finish();
                return;
            }
            default: {
                ApiClient binding = activity.binding;
                if (binding != null) {
                    // With the box unchecked the click does nothing; binding must be set, or the
                    // click throws.
                    if (((AppCompatCheckBox) binding.secondary).isChecked()) {
                        // WebFragment(2, null) is handed to x7.x_2.s together with
                        // androidx.lifecycle.Y_2.e(activity) before the main screen starts.
                        x7.x_2.s(androidx.lifecycle.Y_2.e(activity), null, null, new WebFragment(2, null), 3);
                        Intent intent = new Intent(activity, ClientAppMainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.setFlags(268468224);
                        // Because the task is cleared, the splash screen no longer remains in the
                        // back stack.
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
