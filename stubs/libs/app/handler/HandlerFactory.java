// androidx.core HandlerCompat.createAsync under the name TaggedHolder calls.
package app.handler;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
