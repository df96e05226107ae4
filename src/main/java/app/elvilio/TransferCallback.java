package app.elvilio;

/**
 * A request waiting in UsbTransport.pendingRequests: the transport completes it with the two
 * result values of the response, or fails it.
 */
public abstract class TransferCallback {
    public abstract void complete(int first, int second);

    public abstract void fail(Exception exc);
}
