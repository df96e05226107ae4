// kotlinx.coroutines.SupervisorJobImpl (SupervisorJob(parent)) under the name the code calls.
package x7;

import kotlinx.coroutines.SupervisorKt;

public final class m0_2 extends U5.h_2 {
    public m0_2(Y_2 parent) {
        super(SupervisorKt.SupervisorJob(parent == null ? null : parent.job));
    }
}
