// kotlinx.coroutines.CancellableContinuation (resume with a result) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.await;

public interface PendingContinuation extends kotlin.coroutines.Continuation<Object> {
    default void resume(Object result) {
        resumeWith(result);
    }
}
