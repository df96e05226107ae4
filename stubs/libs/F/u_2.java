// androidx.core ContextCompat.registerReceiver (its API 33 and API 26 helpers) under the name the
// code calls: l = API 33+, k = API 26-32. The receiver is not exported: only this app's own
// broadcasts (its PendingIntents included) reach it. (The served androidx.core 1.8 has no
// registerReceiver with flags, so both call the platform's; older platforms ignore the flag.)
package F;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class u_2 {
    private u_2() {
    }

    public static void l(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void k(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
    }
}
