// com.google.android.gms.common.api.internal.ListenerHolder under the name the code calls:
// b = the listener, c = its key (app.request.g_2); both cleared on unregistering.
package e0;

public final class f_2 {
    public volatile Object b;
    public volatile Object c;

    public f_2(Object listener, Object key) {
        this.b = listener;
        this.c = key;
    }
}
