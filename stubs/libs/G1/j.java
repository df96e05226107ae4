// Play services' Task implementation under the name the code calls (the library's is package-
// private): a_2 = the lock, c = complete, e = the result, exception, b = the listener queue
// (c = add, d = flush to the listeners), f() = flush when complete.
package G1;

import java.util.ArrayDeque;

public final class j {
    public final Object a_2 = new Object();
    public boolean c;
    public Object e;
    public Exception exception;
    public final Queue b = new Queue();

    public void f() {
        synchronized (this.a_2) {
            if (!this.c) {
                return;
            }
        }
        this.b.d(this);
    }

    /** The task's listener queue. */
    public static final class Queue {
        private final Object lock = new Object();
        private ArrayDeque<g_2> listeners;

        public void c(g_2 listener) {
            synchronized (this.lock) {
                if (this.listeners == null) {
                    this.listeners = new ArrayDeque<>();
                }
                this.listeners.add(listener);
            }
        }

        public void d(j task) {
            while (true) {
                g_2 next;
                synchronized (this.lock) {
                    if (this.listeners == null || this.listeners.isEmpty()) {
                        return;
                    }
                    next = this.listeners.poll();
                }
                next.run(task);
            }
        }
    }
}
