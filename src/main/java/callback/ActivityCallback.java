package callback;

import android.content.Intent;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.SplashActivity;

/**
 * Kind 11: the splash screen with consent already stored moves on to the main screen.
 */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SplashActivity activity = (SplashActivity) this.target;
        Intent intent = new Intent(activity, ClientAppMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        activity.startActivity(intent);
    }
}
