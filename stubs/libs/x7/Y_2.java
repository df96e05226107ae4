// kotlinx.coroutines.Job under the name the code calls: holds the library's Job.
package x7;

import kotlinx.coroutines.Job;

public final class Y_2 extends U5.h_2 {
    public final Job job;

    public Y_2(Job job) {
        super(job);
        this.job = job;
    }
}
