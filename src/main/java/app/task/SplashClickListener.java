package app.task;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.lifecycle.LifecycleOwnerKt;

import app.transport.ApiClient;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.SplashActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                activity.finish();
                return;
            }
            default: {
                ApiClient binding = activity.binding;
                if (binding != null) {
                    if (((AppCompatCheckBox) binding.secondary).isChecked()) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceStartLoopKt.serviceStartLoop(continuation));
                        Intent intent = new Intent(activity, ClientAppMainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.setFlags(268468224);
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
