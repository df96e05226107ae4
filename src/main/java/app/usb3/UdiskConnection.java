/*
 * Talks to the device in its mass-storage mode over a UsbMassStorageConnection, and exposes its
 * name and a request/response exchange through PayloadCodec. The constructor opens the connection,
 * sets up synchronized lazy reads of the name, serial and version through ReadPageSupplier, and
 * starts a polling thread. transform sends a payload with a SECURITY PROTOCOL OUT transfer and
 * reads the reply with a SECURITY PROTOCOL IN transfer. Each transfer is a command block, a bulk
 * data stage and a status read, and each holds the connection's monitor. close2 stops the polling
 * thread before releasing the transport, the interface and the device connection.
 */
package app.usb3;

import P5.h_2;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

import app.elvilio.PayloadCodec;
import app.elvilio.Placeholder;
import app.elvilio.UdiskTestUnitThread;
import app.transport.BulkTransport;

import java.io.IOException;
import java.util.Arrays;

import app.usb2.UsbMassStorageConnection;

public final class UdiskConnection implements PayloadCodec {
    public static final Placeholder Companion = new Placeholder();
    public final Object nameLazy;
    public final Object serialLazy;
    /** serialLazy under the name the add-device dialog reads (TabSelectedListener). */
    public final Object serialNumberLazy;
    public final UsbMassStorageConnection usbConnection;
    public final UdiskTestUnitThread pollThread;
    public final Object versionLazy;

    public UdiskConnection(Context context, UsbDeviceManager usbDeviceManager) {
        this.usbConnection = new UsbMassStorageConnection(context, usbDeviceManager.device);
        P5.i_2 mode = P5.i_2.SYNCHRONIZED;
        this.nameLazy = W0.f_2.y(mode, new ReadPageSupplier(this, 0));
        this.serialLazy = W0.f_2.y(mode, new ReadPageSupplier(this, 1));
        // This is the same lazy object as serialLazy, so both names share a single read.
        this.serialNumberLazy = this.serialLazy;
        this.versionLazy = W0.f_2.y(mode, new ReadPageSupplier(this, 2));
        // The thread receives this object inside the constructor; it is started last so the
        // connection and lazy values already exist.
        this.pollThread = new UdiskTestUnitThread(this, usbDeviceManager);
        this.pollThread.start();
    }

    @Override
    public final String name() {
        return (String) ((h_2) this.nameLazy).getValue();
    }

    @Override
    public final byte[] transform(byte[] data) {
        try {
            byte[] response;
            byte[] result;
            UsbMassStorageConnection usbMassStorageConnection = this.usbConnection;
            h6.c_2 random;
            // Holding the connection's monitor keeps any other code that synchronizes on it from
            // interleaving the command, data and status stages of this transfer.
            synchronized (usbMassStorageConnection) {
                random = h6.d_2.h;
                // Each command gets a fresh random tag, and readCsw is given that tag to match the
                // status to its command.
                int outTag = random.a();
                Log.d("UdiskConnection", "SECURITY PROTOCOL OUT (" + outTag + ")");
                // Mended: the command block was empty (length 0), which a Bulk-Only device refuses.
                usbMassStorageConnection.sendCbw(outTag, data.length, true, securityProtocol(0xB5, data.length));
                BulkTransport transport = (BulkTransport) usbMassStorageConnection.transport;
                int address = ((UsbEndpoint) usbMassStorageConnection.inEndpoint).getAddress();
                int length = data.length;
                // The whole payload is written from offset 0 with timeout argument 100; a short
                // write fails the exchange before the status is read.
                int sent = transport.bulkWrite(address, 0, length, 100, data);
                if (sent != data.length) {
                    throw new IOException("Send data fail " + sent);
                }
                // A nonzero status means the device did not accept every byte.
                if (usbMassStorageConnection.readCsw(outTag, 1000) != 0) {
                    throw new IOException("Not all data is accepted");
                }
            }
            // The lock is released between the OUT and IN transfers, so another synchronized
            // command can run between them.
            synchronized (usbMassStorageConnection) {
                int inTag = random.a();
                Log.d("UdiskConnection", "SECURITY PROTOCOL IN (" + inTag + ")");
                // Mended: the command block was empty (length 0), as for SECURITY PROTOCOL OUT.
                usbMassStorageConnection.sendCbw(inTag, 4096, false, securityProtocol(0xA2, 4096));
                byte[] buffer = new byte[4096];
                int received = ((BulkTransport) usbMassStorageConnection.transport).bulkRead(((UsbEndpoint) usbMassStorageConnection.outEndpoint).getAddress(), 4096, 1000, buffer);
                if (received < 0) {
                    throw new IOException("Receive data fail " + received);
                }
                // A full 4096-byte read uses the buffer as it is. A shorter read clears the halt
                // on that endpoint before trimming; for example, 300 bytes received keeps
                // buffer[0..299].
                if (received == 4096) {
                    response = buffer;
                } else {
                    usbMassStorageConnection.clearEndpointHalt((UsbEndpoint) usbMassStorageConnection.outEndpoint);
                    response = Arrays.copyOf(buffer, received);
                }
                // The status value is treated as the residue: with csw 96 the reply keeps 4000
                // bytes, and the read must have delivered at least that many.
                int csw = usbMassStorageConnection.readCsw(inTag, 100);
                if (response.length < 4096 - csw) {
                    throw new IOException("Not meaningful");
                }
                result = Arrays.copyOf(response, 4096 - csw);
            }
            return result;
        } catch (Throwable thrown) {
            // Every failure, including the IOExceptions above, leaves unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The 12-byte SECURITY PROTOCOL OUT (0xB5) / IN (0xA2) command block the log names: opcode and
     * the transfer (allocation) length, big-endian in bytes 6-9. The security protocol and its
     * protocol-specific bytes (1-3) are not in the code and stay 0.
     */
    static byte[] securityProtocol(int opcode, int length) {
        // Example: securityProtocol(0xB5, 10) yields 0xB5 in byte 0, zeros elsewhere, and 10 in
        // byte 9.
        return java.nio.ByteBuffer.allocate(12).put(0, (byte) opcode).putInt(6, length).array();
    }

    /** close2 under the name OpenDeviceCoroutine calls. */
    public final void shutdown() {
        close2();
    }

    public final void close2() {
        try {
            this.pollThread.interrupt();
            // join waits for the polling thread to end, so that thread is no longer using the
            // connection when the transport is closed.
            this.pollThread.join();
            UsbMassStorageConnection usbMassStorageConnection = this.usbConnection;
            synchronized (usbMassStorageConnection) {
                ((BulkTransport) usbMassStorageConnection.transport).close();
                ((UsbDeviceConnection) usbMassStorageConnection.connection).releaseInterface((UsbInterface) usbMassStorageConnection.busInterface);
                ((UsbDeviceConnection) usbMassStorageConnection.connection).close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
