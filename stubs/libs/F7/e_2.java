// kotlinx.coroutines.sync.Mutex under the name the code types a saved lock slot with; of(mutex)
// views any Mutex as one.
package F7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.Mutex;

public interface e_2 extends Mutex {
    static e_2 of(Mutex mutex) {
        if (mutex == null || mutex instanceof e_2) {
            return (e_2) mutex;
        }
        return new e_2() {
            @Override
            public boolean isLocked() {
                return mutex.isLocked();
            }

            @Override
            public SelectClause2<Object, Mutex> getOnLock() {
                return mutex.getOnLock();
            }

            @Override
            public boolean tryLock(Object owner) {
                return mutex.tryLock(owner);
            }

            @Override
            public Object lock(Object owner, Continuation<? super Unit> continuation) {
                return mutex.lock(owner, continuation);
            }

            @Override
            public boolean holdsLock(Object owner) {
                return mutex.holdsLock(owner);
            }

            @Override
            public void unlock(Object owner) {
                mutex.unlock(owner);
            }
        };
    }
}
