// kotlinx.coroutines.Dispatchers.IO (DefaultIoScheduler) under the name the code calls: j = the
// dispatcher.
package E7;

import kotlinx.coroutines.Dispatchers;

public final class e_2 extends f_2 {
    public static final e_2 j = new e_2();

    private e_2() {
        super(Dispatchers.getIO());
    }
}
