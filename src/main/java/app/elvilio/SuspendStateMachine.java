package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class SuspendStateMachine extends ContinuationImpl {
    public byte[] bytes;
    public ByteCursor handle;
    public Iterator iterator;
    public long offset;
    public final SuspendableOwner owner;
    public Object result;
    public int resultState;
    public int label;

    public SuspendStateMachine(SuspendableOwner suspendableOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendableOwner;
    }

    /**
     * Stores the resumed value and sets the top bit of resultState, then re-enters transfer with
     * zero arguments.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.transfer(0, 0, this);
    }
}
