package app.elvilio;

import app.device.UsbChannel;

import java.util.LinkedHashSet;

public final class UsbTransferTask extends TransferCallback {
    public final UsbChannel device;
    public final ResponsePacket packet;
    public final f6.r_2 request;
    public final int requestId;
    public final byte[] payload;
    public final x7.g_2 callback;

    public UsbTransferTask(byte[] payload, UsbChannel elviLioDevice, ResponsePacket responsePacket, f6.r_2 request, int i, x7.g_2 callback) {
        this.device = elviLioDevice;
        this.packet = responsePacket;
        this.request = request;
        this.requestId = i;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Records command stats first, then removes the request id from both pending collections, and
     * only then resumes the callback.
     */
    public final void complete(int first, int second) {
        long nanoTime = System.nanoTime();
        ((StreamStats) this.device.target).commandStats.record(this.packet, this.request.h, nanoTime);
        UsbTransport device = (UsbTransport) this.device.primary;
        int requestId = this.requestId;

        device.pendingRequests.remove(Integer.valueOf(requestId));
        synchronized (this.device.extras) {
            ((LinkedHashSet) this.device.extras).remove(this.requestId);
        }
        this.callback.m(new P5.k(first, second), IgnoringHandler.noOp0);
    }

    /**
     * Does the same cleanup as complete, but records no stats and resumes the callback through g
     * with the wrapped exception.
     */
    public final void fail(Exception exc) {
        ((UsbTransport) this.device.primary).pendingRequests.remove(Integer.valueOf(this.requestId));
        synchronized (this.device.extras) {
            ((LinkedHashSet) this.device.extras).remove(this.requestId);
        }
        this.callback.g(android.support.v4.media.session.b_2.b0(exc));
    }
}
