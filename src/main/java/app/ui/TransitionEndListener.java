/*
 * Fragment-lifecycle callback that, for one watched fragment, removes its own registration from
 * the fragment manager's callback list and then passes the fragment's view and the container to
 * c3.a.j. Callbacks for any other fragment return immediately, so it stays registered until the
 * watched one fires.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import i0.E_2;
import i0.Q_2;
import i0.y_2;

import java.util.concurrent.CopyOnWriteArrayList;

import k6.D_2;

// Unregisters itself and adds the observed fragment's view to the container.
public final class TransitionEndListener extends D_2 {
    public final c3.a host;
    public final y_2 fragment;
    public final FrameLayout container;

    public TransitionEndListener(c3.a host, y_2 fragment, FrameLayout container) {
        this.host = host;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void J(Q_2 fm, y_2 fragment, View view) {
        if (fragment != this.fragment) {
            return;
        }
        W0.e_2 dispatcher = fm.n;
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList)dispatcher.j_2;
        synchronized (copyOnWriteArrayList) {
            CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList)dispatcher.j_2;
            int n = callbacks.size();
            // Scans by index under the list's lock for the entry whose a is this instance and
            // removes only the first match; the size is read before the loop, and breaking right
            // after the removal keeps the index from running past the shortened list.
            for (int i = 0; i < n; ++i) {
                E_2 callback = (E_2)((CopyOnWriteArrayList)dispatcher.j_2).get(i);
                if (callback.a == this) {
                    callbacks = (CopyOnWriteArrayList)dispatcher.j_2;
                    callbacks.remove(i);
                    break;
                }
            }
        }

        this.host.getClass();
        c3.a.j(view, this.container);
    }
}
