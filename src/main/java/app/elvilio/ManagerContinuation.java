/*
 * Serves as the resumption frame for SharedFolderFetcher.fetchThumbnail. On resume it stores the
 * incoming value in result, sets the sign bit of label and calls fetchThumbnail again with null
 * and itself as the frame.
 */
package app.elvilio;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;

public final class ManagerContinuation extends ContinuationImpl {
    public final SharedFolderFetcher owner;

    public Object result;

    public int label;
    public SharedFolderFetcher fetcher;

    public ManagerContinuation(SharedFolderFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchThumbnail(null, this);
    }
}
