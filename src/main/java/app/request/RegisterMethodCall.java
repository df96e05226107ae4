/*
 * Wraps one remote method call whose outcome goes to a task-completion source. The constructor
 * rejects type 2 when registration.c is set, a reports that same flag, and b returns the
 * registration's d array. e invokes the method held in registration.e against client.e. Remote
 * failures become a status through q_2.g and c, which completes the task with an n1.j exception
 * when the status carries a resolution and with n1.d_2 otherwise. f records the task in the
 * pending map with the given flag and attaches a completion listener before calling task.f.
 */
package app.request;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

import app.request.a;
import app.request.j;
import app.request.m_2;
import app.request.q_2;

public final class RegisterMethodCall extends q_2 {
    public final G1.d_2 completionSource;
    public final O1.f_2 registration;
    public final a featureResolver;

    public RegisterMethodCall(int type, O1.f_2 registration, G1.d_2 completionSource, a featureResolver) {
        super(type);
        this.completionSource = completionSource;
        this.registration = registration;
        this.featureResolver = featureResolver;
        if (type == 2 && registration.c) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean a(m_2 client) {
        return this.registration.c;
    }

    @Override
    public final m1.c_2[] b(m_2 client) {
        return (m1.c_2[]) this.registration.d;
    }

    @Override
    public final void c(Status status) {
        this.completionSource.b(status.getResolution() != null ? new n1.j(status) : new n1.d_2(status));
    }

    @Override
    public final void d(RuntimeException runtimeException) {
        this.completionSource.b(runtimeException);
    }

    @Override
    public final void e(m_2 client) throws DeadObjectException {
        G1.d_2 source = this.completionSource;
        try {
            ((j) ((O1.f_2) this.registration.e).d).accept(client.e, source);
        } catch (DeadObjectException e) {
            // A dead remote is rethrown without completing the task.
            throw e;
        } catch (RemoteException e) {
            c(q_2.g(e));
        } catch (RuntimeException e) {
            source.b(e);
        }
    }

    @Override
    public final void f(W0.s_2 pending, boolean value) {
        ((Map) pending.j).put(this.completionSource, Boolean.valueOf(value));
        G1.d_2 source = this.completionSource;
        W0.e_2 listener = new W0.e_2(pending, 18, source);
        G1.j task = source.a;
        G1.i_2 executor = G1.e_2.a;
        task.b.c(new G1.g_2(executor, listener));
        task.f();
    }
}
