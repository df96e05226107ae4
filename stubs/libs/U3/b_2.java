// Stand-in for opentelemetry-android's service manager companion, under the name the code calls:
// a(application) = the one service manager of the process.
package U3;

import android.app.Application;

public final class b_2 {
    private d_2 instance;

    public synchronized d_2 a(Application application) {
        if (instance == null) {
            instance = new d_2(application);
        }
        return instance;
    }
}
