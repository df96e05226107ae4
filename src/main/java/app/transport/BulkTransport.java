package app.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.system.ErrnoException;
import android.system.OsConstants;

/**
 * Bulk transfers on the endpoints of one claimed USB interface, addressed by endpoint address,
 * through UsbDeviceConnection.bulkTransfer. UsbMassStorageConnection holds it under the name
 * g1.f_2 (a = write, b = read). A failed read is reported as ErrnoException ETIMEDOUT:
 * bulkTransfer gives no errno, and the callers retry an EPIPE (stall) without counting it, so a
 * device that stops answering must not look like a stall. A write returns the count sent,
 * negative on failure.
 */
public class BulkTransport implements AutoCloseable {
    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;
    private volatile boolean closed;

    public BulkTransport(UsbDeviceConnection connection, UsbInterface usbInterface) {
        this.connection = connection;
        this.usbInterface = usbInterface;
    }

    private UsbEndpoint endpoint(int address) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getAddress() == address) {
                return endpoint;
            }
        }
        throw new IllegalArgumentException("No endpoint " + address);
    }

    /** Sends len bytes of data from offset; returns the number sent. */
    public int bulkWrite(int address, int offset, int len, int timeout, byte[] data) {
        if (closed) {
            throw new IllegalStateException("Transport closed");
        }
        return connection.bulkTransfer(endpoint(address), data, offset, len, timeout);
    }

    /** Reads up to len bytes into buffer; returns the number read. */
    public int bulkRead(int address, int len, int timeout, byte[] buffer) {
        if (closed) {
            throw new IllegalStateException("Transport closed");
        }
        int received = connection.bulkTransfer(endpoint(address), buffer, 0, len, timeout);
        if (received < 0) {
            throw BulkTransport.<RuntimeException>sneakyThrow(new ErrnoException("bulkTransfer", OsConstants.ETIMEDOUT));
        }
        return received;
    }

    /** bulkWrite under the name UsbMassStorageConnection calls. */
    public final int a(int address, int offset, int len, int timeout, byte[] data) {
        return bulkWrite(address, offset, len, timeout, data);
    }

    /** bulkRead under the name UsbMassStorageConnection calls. */
    public final int b(int address, int len, int timeout, byte[] buffer) {
        return bulkRead(address, len, timeout, buffer);
    }

    @Override
    public void close() {
        closed = true;
    }

    // ErrnoException is checked; the callers catch it without it being declared here.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
