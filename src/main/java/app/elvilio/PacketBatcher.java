package app.elvilio;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PacketBatcher implements AutoCloseable {
    public final CoroutineScope scope;
    public final BufferConcatSender options;
    public final ArrayList pending = new ArrayList();
    public final ReentrantLock lock = new ReentrantLock();
    public Framing framing = Framing.CONCAT;
    /**
     * Upper bound in bytes for one drained batch, framing prefixes included: 131072 is 128 KiB.
     */
    public int maxBatchSize = 131072;
    public long flushTimeoutMs = 10L;
    public Job sendJob;

    public PacketBatcher(CoroutineScope scope, BufferConcatSender options) {
        this.scope = scope;
        this.options = options;
    }

    /**
     * Takes packets from the head of pending in FIFO order. It stops when the list is empty or
     * when the next packet would push the total past maxBatchSize.
     */
    public static final ArrayList drainBatch(PacketBatcher batcher) {
        int prefixSize;

        ArrayList list = new ArrayList();
        int totalSize = 0;
        while (true) {
            ArrayList pending = batcher.pending;
            byte[] packet = (byte[]) CollectionsKt.firstOrNull(pending);
            if (packet == null) {
                return list;
            }
            // CONCAT adds no bytes per packet, and the other framing counts a 4-byte prefix. For
            // example, two 100-byte packets count 208.
            switch ((byte) (batcher.framing.ordinal())) {
                case 0:
                    prefixSize = 0;
                    break;
                case 1:
                    prefixSize = 4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A packet larger than maxBatchSize on its own still leaves as a batch of one, so it
            // cannot block the queue.
            if (!list.isEmpty() && totalSize + prefixSize + packet.length > batcher.maxBatchSize) {
                return list;
            }
            pending.remove(0);
            list.add(ByteBuffer.wrap(packet));
            totalSize += prefixSize + packet.length;
        }
    }

    public final void enqueue(byte[] data) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.pending.add(data);
            // Only one send job is started while sendJob is set. Later packets just join pending
            // under the lock.
            if (this.sendJob == null) {
                CoroutineScope coroutineScope = this.scope;
                this.sendJob = BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ElviLioSuspendLambda(this, null, 5));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void close() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new ServiceCoroutine(5, this, 0).invokeSuspend(continuation));
    }
}
