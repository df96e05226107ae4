/*
 * A completion handler for one USB request. complete() records timing, removes the request id from
 * the primary transport's pending requests and from extras, and resumes the waiting continuation
 * with the two results as a Pair. fail() does the same removals.
 */
package app.elvilio;

import app.connection.UsbConnection;

import java.util.LinkedHashSet;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;

public final class UsbTransferTask extends TransferCallback {
    public final UsbConnection device;
    public final ResponsePacket packet;
    public final Ref.LongRef request;
    public final int requestId;
    public final byte[] payload;
    public final CancellableContinuation callback;

    public UsbTransferTask(byte[] payload, UsbConnection elviLioDevice, ResponsePacket responsePacket, Ref.LongRef request, int i, CancellableContinuation callback) {
        this.device = elviLioDevice;
        this.packet = responsePacket;
        this.request = request;
        this.requestId = i;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void complete(int first, int second) {
        long nanoTime = System.nanoTime();
        // Timing is recorded from the value held in request and the current System.nanoTime(),
        // before any cleanup takes place.
        this.device.stats.commandStats.recordCommandTiming(this.packet, this.request.element, nanoTime);
        UsbTransport device = this.device.primary;
        int requestId = this.requestId;

        // Boxing with Integer.valueOf selects remove(Object), so the id is removed as a key or
        // element and never read as a list index.
        device.pendingRequests.remove(Integer.valueOf(requestId));
        // extras is changed only while holding its own monitor, whereas pendingRequests is changed
        // without any lock here.
        synchronized (this.device.extras) {
            this.device.extras.remove(this.requestId);
        }
        // The onCancellation lambda does nothing, so if the continuation was already cancelled,
        // the pair is dropped.
        this.callback.resume(new Pair(first, second), cause -> Unit.INSTANCE);
    }

    /**
     * Does the same cleanup as complete, but records no stats and resumes the callback through resumeWith
     * with the wrapped exception.
     */
    @Override
    public final void fail(Exception exc) {
        this.device.primary.pendingRequests.remove(Integer.valueOf(this.requestId));
        synchronized (this.device.extras) {
            this.device.extras.remove(this.requestId);
        }
        this.callback.resumeWith(ResultKt.createFailure(exc));
    }
}
