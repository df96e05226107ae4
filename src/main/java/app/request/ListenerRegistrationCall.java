/*
 * Queues a listener registration or unregistration as a call against a client, and completes a
 * shared task-completion source with its result or failure. The constructor sets the mode: 0
 * registers and 1 unregisters. That mode decides how a, b and runRegistration behave, and key
 * holds the registration in mode 0 and the listener key in mode 1. Registering runs the register
 * method against client.e and then records the registration in client.i under its listener key.
 * Unregistering removes that entry and runs the unregister method, or completes the task with
 * false when no entry exists.
 */
package app.request;

import A7.Z;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.request.g_2;
import app.request.m_2;
import app.request.q_2;
import app.request.u_2;

public final class ListenerRegistrationCall extends q_2 {
    /**
     * 0 selects registration and 1 selects removal; the int-only constructor leaves this at its
     * default 0 and leaves key unset.
     */
    public int mode;
    public final G1.d_2 taskCompletionSource;
    public Object key;

    public ListenerRegistrationCall(int type, G1.d_2 taskCompletionSource) {
        super(type);
        this.taskCompletionSource = taskCompletionSource;
    }

    public ListenerRegistrationCall(u_2 registration, G1.d_2 taskCompletionSource) {
        super(3);
        this.mode = 0;
        this.taskCompletionSource = taskCompletionSource;
        this.key = registration;
    }

    public ListenerRegistrationCall(g_2 listenerKey, G1.d_2 taskCompletionSource) {
        super(4);
        this.mode = 1;
        this.taskCompletionSource = taskCompletionSource;
        this.key = listenerKey;
    }

    @Override
    public final boolean a(m_2 client) {
        // In unregister mode the call is acceptable only while client.i still holds an entry for
        // the key; register mode always answers true.
        switch (this.mode) {
            case 0:
                break;
            default:
                return client.i.get((g_2) this.key) != null;
        }
        return true;
    }

    @Override
    public final m1.c_2[] b(m_2 client) {
        switch (this.mode) {
            case 0:
                break;
            default:
                u_2 registration = (u_2) client.i.get((g_2) this.key);
                break;
        }
        return null;
    }

    @Override
    public final void c(Status status) {
        this.taskCompletionSource.b(new n1.d_2(status));
    }

    @Override
    public final void d(RuntimeException runtimeException) {
        this.taskCompletionSource.b(runtimeException);
    }

    @Override
    public final void e(m_2 client) throws DeadObjectException {
        try {
            runRegistration(client);
        } catch (DeadObjectException e) {
            // A dead remote fails the task and is then rethrown so the caller sees the lost
            // connection; other remote errors only fail the task.
            c(q_2.g(e));
            throw e;
        } catch (RemoteException e) {
            c(q_2.g(e));
        } catch (RuntimeException e) {
            this.taskCompletionSource.b(e);
        }
    }

    @Override
    public final void f(W0.s_2 pending, boolean value) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    public final void runRegistration(m_2 client) throws RemoteException {
        switch (this.mode) {
            case 0:
                W0.c_2 registerMethod = ((u_2) this.key).a;
                ((W0.c_2) ((Z) registerMethod.j).c).accept(client.e, this.taskCompletionSource);
                // The listener key comes from the registration's holder; when it is null the
                // registration is not recorded in client.i, so no later removal by key can find
                // it.
                g_2 listenerKey = (g_2) ((e0.f_2) ((u_2) this.key).a.i).c;
                if (listenerKey != null) {
                    client.i.put(listenerKey, (u_2) this.key);
                    return;
                }
                return;
            default:
                u_2 registration = (u_2) client.i.remove((g_2) this.key);
                if (registration != null) {
                    ((A1.d_2) ((Z) registration.b.i).d).accept(client.e, this.taskCompletionSource);
                    e0.f_2 holder = (e0.f_2) registration.a.i;
                    holder.b = null;
                    holder.c = null;
                    return;
                }
                // Nothing registered under this key: complete the task with false unless it is already complete.
                Boolean result = Boolean.FALSE;
                G1.j task = this.taskCompletionSource.a;
                // Checking and setting the completion under the task's lock keeps an earlier
                // completion from being overwritten; listeners are notified through task.b.d only
                // after the lock is left.
                synchronized (task.a_2) {
                    if (task.c) {
                        return;
                    }
                    task.c = true;
                    task.e = result;
                }
                task.b.d(task);
                return;
        }
    }
}
