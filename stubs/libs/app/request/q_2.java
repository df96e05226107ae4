// Play services' queued API call (the library's internal base of API calls) under the name the code
// calls: a = should auto-resolve missing features, b = required features, c = fail with a status,
// d = fail with an exception, e = run on the client, f = track in the pending results; g = the
// status for a RemoteException (code 19, REMOTE_EXCEPTION).
package app.request;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class q_2 {
    public final int type;

    public q_2(int type) {
        this.type = type;
    }

    public abstract boolean a(m_2 client);

    public abstract m1.c_2[] b(m_2 client);

    public abstract void c(Status status);

    public abstract void d(RuntimeException runtimeException);

    public abstract void e(m_2 client) throws DeadObjectException;

    public abstract void f(W0.s_2 pending, boolean value);

    public static Status g(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
