// kotlinx.coroutines.Job (as launch returns it) under the name the code calls.
package x7;

import kotlinx.coroutines.Job;

public final class A_2 extends U5.h_2 {
    public final Job job;

    public A_2(Job job) {
        super(job);
        this.job = job;
    }
}
