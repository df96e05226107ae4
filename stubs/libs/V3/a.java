// Stand-in for opentelemetry-android's application state watcher, under the name the code calls
// (written from its callers): it counts started activities and tells each listener added with
// a(listener) when the app comes to the foreground (first activity started) or goes to the
// background (last activity stopped).
package V3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a implements Application.ActivityLifecycleCallbacks {
    private final List<b_2> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public a(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void a(b_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (b_2 listener : listeners) {
                listener.a();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (b_2 listener : listeners) {
                listener.b();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
