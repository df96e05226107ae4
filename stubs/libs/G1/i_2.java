// Play services / WorkManager task executors (merged by kind) under the name the code calls:
// kind 0 = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD; kind 1 = WorkManagerTaskExecutor's
// main-thread executor (posts to a main-looper Handler; owner = the task executor that made it).
package G1;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class i_2 implements Executor {
    public final int kind;
    public final Object owner;
    private Handler handler;

    public i_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        if (this.kind == 0) {
            TaskExecutors.MAIN_THREAD.execute(command);
            return;
        }
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.post(command);
    }
}
