// androidx.core.os.ExecutorCompat's HandlerExecutor (ExecutorCompat.create(handler)) under the
// name the code calls: runs each task on the handler's thread.
package N;

import android.os.Handler;

import androidx.core.os.ExecutorCompat;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    private final Executor executor;

    public b_2(Handler handler) {
        this.executor = ExecutorCompat.create(handler);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
