// Play services' per-API client connection (GoogleApiManager's internal one) under the name the
// code calls: e = the connected Api.Client, i = the listeners registered through it, by key.
package app.request;

import java.util.HashMap;
import java.util.Map;

public final class m_2 {
    public final Object e;
    public final Map<Object, Object> i = new HashMap<>();

    public m_2(Object client) {
        this.e = client;
    }
}
