// okhttp3's PushObserver under the name the code calls: d = PushObserver.CANCEL.
package X7;

import okhttp3.internal.http2.PushObserver;

public final class G_2 {
    public static final PushObserver d = PushObserver.CANCEL;

    private G_2() {
    }
}
