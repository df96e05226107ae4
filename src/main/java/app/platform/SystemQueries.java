/*
 * Thin static wrappers over two platform queries, so callers pass in the system service
 * themselves. historicalExitReasons reads this app's recorded process exits, and
 * requestCurrentLocation asks for a single location fix.
 */
package app.platform;

import java.util.function.Consumer;

import android.app.ActivityManager;
import android.location.LocationManager;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class SystemQueries {

    public static List historicalExitReasons(ActivityManager am) {
        // A null package name, pid 0 and maxNum 0 ask for every recorded exit of the calling app's
        // own package, with no pid filter and no count limit.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void requestCurrentLocation(
            LocationManager lm, String provider, Executor exec, Consumer<android.location.Location> cb) {
        // No cancellation signal is passed, so the request cannot be cancelled through this call;
        // cb is run on exec.
        lm.getCurrentLocation(provider, null, exec, cb);
    }
}
