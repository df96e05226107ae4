// androidx.room's InvalidationTracker under the name the code calls: a = the database (k = query,
// h = its close lock, g() = the open helper whose j0() is the writable database), h = the cleanup
// statement, f = the pending-refresh flag, j = the observer map, a() = ensureInitialization.
package w0;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class p_2 {
    public Database a;
    public B0.m_2 h;
    public final AtomicBoolean f = new AtomicBoolean(false);
    public Iterable<Object> j;

    public abstract boolean a();

    public abstract static class Database {
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

        public abstract Cursor k(A0.b_2 query);

        public abstract OpenHelper g();
    }

    public abstract static class OpenHelper {
        public abstract B0.d_2 j0();
    }
}
