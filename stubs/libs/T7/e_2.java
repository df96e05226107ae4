// okhttp3's internal TaskRunner under the name the code calls: c() = awaitTaskToRun, a(runner,
// task) = runTask, a = its backend (A1.k, whose i is the executor), i = its logger.
package T7;

import java.util.logging.Logger;

public abstract class e_2 {
    public static final Companion Companion = new Companion();
    public static final Logger i = Logger.getLogger(e_2.class.getName());

    public A1.k a;

    public abstract a c();

    public static void a(e_2 runner, a task) {
        task.run();
    }

    public static final class Companion {
    }
}
