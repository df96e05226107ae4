// kotlinx.coroutines.JobImpl (Job(parent)) under the name the code calls.
package x7;

import kotlinx.coroutines.JobKt;

public final class a0_2 extends U5.h_2 {
    public a0_2(Y_2 parent) {
        super(JobKt.Job(parent == null ? null : parent.job));
    }
}
