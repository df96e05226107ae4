// com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey under the name the code
// calls: equal when listener and type are.
package app.request;

import java.util.Objects;

public final class g_2 {
    public final Object listener;
    public final String type;

    public g_2(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof g_2)) {
            return false;
        }
        g_2 key = (g_2) other;
        return this.listener == key.listener && Objects.equals(this.type, key.type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.listener) * 31 + Objects.hashCode(this.type);
    }
}
