/*
 * Keeps the resume result and label for a suspended SharedFolderProxy.readDir call and re-enters
 * that call when resumed.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShutdownStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SharedFolderProxy owner;
    public ShutdownStepContinuation(SharedFolderProxy completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both readDir arguments are passed as null on re-entry.
        return this.owner.readDir(null, null, this);
    }
}
