/*
 * Collects outgoing byte-array packets in a pending list guarded by a ReentrantLock and groups
 * them into ByteBuffer batches capped by maxBatchSize. enqueue adds a packet and, while sendJob is
 * null, creates sendJob from the scope and an ElviLioSuspendLambda over this batcher. drainBatch
 * builds one batch from the front of the list.
 */
package app.elvilio;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.collections.CollectionsKt;

public final class PacketBatcher implements AutoCloseable {
    public final C7.c_2 scope;
    public final BufferConcatSender options;
    public final ArrayList pending = new ArrayList();
    public final ReentrantLock lock = new ReentrantLock();
    public Framing framing = Framing.CONCAT;
    /**
     * 131072 bytes is 128 KiB; the cap counts each packet's payload plus any per-packet prefix.
     */
    public int maxBatchSize = 131072;
    public long flushTimeoutMs = 10L;
    public x7.A_2 sendJob;

    public PacketBatcher(C7.c_2 scope, BufferConcatSender options) {
        this.scope = scope;
        this.options = options;
    }

    public static final ArrayList drainBatch(PacketBatcher batcher) {
        int prefixSize;

        ArrayList list = new ArrayList();
        int totalSize = 0;
        while (true) {
            ArrayList pending = batcher.pending;
            byte[] packet = (byte[]) CollectionsKt.removeFirstOrNull(pending);
            if (packet == null) {
                return list;
            }
            // Framing ordinal 0 adds no bytes per packet, ordinal 1 adds 4, and any other ordinal
            // throws.
            switch ((byte) (batcher.framing.ordinal())) {
                case 0:
                    prefixSize = 0;
                    break;
                case 1:
                    prefixSize = 4;
                    break;
                default:
                    throw new D0.c_2(0);
            }
            // With prefix 4 and the default cap, a 100000-byte packet counts as 100004. A
            // following 40000-byte packet would bring the total to 140008, so the batch ends
            // before it. If the first packet already exceeds the cap, the result is an empty list.
            if (totalSize + prefixSize + packet.length > batcher.maxBatchSize) {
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
            // The check runs under the lock, so two concurrent enqueue calls cannot both create
            // sendJob.
            if (this.sendJob == null) {
                C7.c_2 coroutineScope = this.scope;
                E7.f_2 dispatcher = x7.G_2.a;
                this.sendJob = x7.x_2.s(coroutineScope, E7.e_2.j, null, new ElviLioSuspendLambda(this, null, 5), 2);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void close() {
        x7.x_2.w(new ServiceCoroutine(this, null, 5));
    }
}
