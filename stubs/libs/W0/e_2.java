// androidx.fragment's FragmentLifecycleCallbacksDispatcher under the name the code calls:
// j_2 = its list of callback holders (i0.E_2).
package W0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class e_2 implements G1.h_2 {
    public final CopyOnWriteArrayList<Object> j_2 = new CopyOnWriteArrayList<>();
    /** Play services role, kind 18 (app.request.RegisterMethodCall.f): once the task completes, its source leaves pending.j. */
    public Object pending;
    public int kind;
    public Object source;

    public e_2() {
    }

    public e_2(W0.s_2 pending, int kind, Object source) {
        this.pending = pending;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void a(G1.j task) {
        if (this.pending instanceof W0.s_2) {
            ((W0.s_2) this.pending).j.remove(this.source);
        }
    }
}
