// kotlinx.coroutines.Job under the name the code calls: i = Job.Key.
package x7;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

public final class s_2 {
    public static final CoroutineContext.Key<Job> i = Job.Key;

    private s_2() {
    }
}
