// kotlinx.coroutines.CoroutineName under the name the code calls.
package x7;

import kotlinx.coroutines.CoroutineName;

public final class u_2 extends U5.h_2 {
    public u_2(String name) {
        super(new CoroutineName(name));
    }
}
