// okhttp3's Http2Connection.Listener under the name the code calls: a = REFUSE_INCOMING_STREAMS.
package X7;

import okhttp3.internal.http2.Http2Connection;

public final class l_2 {
    public static final Http2Connection.Listener a = Http2Connection.Listener.REFUSE_INCOMING_STREAMS;

    private l_2() {
    }
}
