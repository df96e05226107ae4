/*
 * A resumption frame for SuspendableOwner.transfer. s() stores the result, sets the top bit of
 * resultState and calls transfer again with 0, 0 and this frame. bytes, handle, iterator, offset
 * and label are not touched in this class.
 */
package app.elvilio;

import java.util.Iterator;

public final class SuspendStateMachine extends W5.c_2 {
    public byte[] bytes;
    public ByteCursor handle;
    public Iterator iterator;
    public long offset;
    public final SuspendableOwner owner;
    public Object result;
    public int resultState;
    public int label;

    public SuspendStateMachine(SuspendableOwner suspendableOwner, W5.c_2 continuation) {
        super(continuation);
        this.owner = suspendableOwner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.transfer(0, 0, this);
    }
}
