/*
 * A resumption frame for PacketQueue.enqueue. invokeSuspend stores the incoming result, sets the
 * top bit (Integer.MIN_VALUE) of resultState and calls enqueue again, with null bytes and this
 * frame as the continuation.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class DeviceCommandContinuation extends ContinuationImpl {
    public final PacketQueue queue;
    public PacketQueue device;
    public byte[] bytes;
    public kotlinx.coroutines.sync.Mutex buffer;
    public Object result;
    public int resultState;

    public DeviceCommandContinuation(PacketQueue packetQueue, Continuation continuation) {
        super(continuation);
        this.queue = packetQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.queue.enqueue(null, this);
    }
}
