// Play services tasks' queued completion listener (an OnCompleteListener bound to its executor)
// under the name the code calls: run(task) hands the task to the listener on the executor.
package G1;

import java.util.concurrent.Executor;

public final class g_2 {
    public final Executor executor;
    public final Object listener;

    public g_2(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(j task) {
        if (this.listener instanceof h_2) {
            this.executor.execute(() -> ((h_2) this.listener).a(task));
        }
    }
}
