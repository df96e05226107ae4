// androidx.room's InvalidationTracker.ObserverWrapper under the name the code calls:
// a = notifyByTableInvalidStatus.
package w0;

import java.util.Set;

public abstract class o_2 {
    public abstract void a(Set<?> invalidated);
}
