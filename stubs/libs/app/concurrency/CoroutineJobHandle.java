// kotlinx.coroutines.Job under the name the code calls.
package app.concurrency;

public interface CoroutineJobHandle extends kotlinx.coroutines.Job {
}
