/*
 * Lazily produces one of three strings read from the USB device, chosen by kind: 0 parses an
 * inquiry page, while 1 and every other value run a PageReadTask with different arguments. Each
 * path tries three times, keeps the last exception, and rethrows it unchecked once all attempts
 * fail. UdiskConnection wraps one supplier per kind in a synchronized lazy value, so a read runs
 * only when the value is first needed.
 */
package app.usb3;

import Q5.k;

import java.io.IOException;

import app.elvilio.PageReadTask;
import app.usb2.UsbMassStorageConnection;
import kotlin.text.Charsets;

public final class ReadPageSupplier implements e6.a {
    public final int kind;
    public final UdiskConnection owner;

    public ReadPageSupplier(UdiskConnection udiskConnection, int kind) {
        this.kind = kind;
        this.owner = udiskConnection;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                UsbMassStorageConnection usbMassStorageConnection = this.owner.usbConnection;
                Exception lastError = null;
                for (int attempt = 0; attempt < 3; attempt++) {
                    try {
                        byte[] page = usbMassStorageConnection.inquiry(128);
                        // Byte 1 holds the page code, byte 3 the payload length; the payload starts at byte 4.
                        if (page[1] != (byte) 128) {
                            throw new IOException("Invalid page");
                        }
                        if (page[2] != 0) {
                            throw new IOException("Invalid page");
                        }
                        // For example page[3] = 10 gives end 14, so bytes 4 to 13 are decoded; a
                        // length claiming more bytes than were received fails the attempt.
                        int end = (page[3] & 0xff) + 4;
                        if (end > page.length) {
                            throw new IOException("Invalid page");
                        }
                        byte[] payload = k.t0(4, end, page);
                        return new String(payload, Charsets.UTF_8);
                    } catch (Exception e) {
                        // Every failure counts as an attempt, including the format checks above,
                        // and the loop stops after the third.
                        lastError = e;
                    }
                }
                // lastError is non-null here, because the loop only falls through after three
                // caught exceptions.
                throw sneakyThrow(lastError);
            case 1:
                PageReadTask pageReadTask = new PageReadTask(this.owner.usbConnection, 2, 2);
                Exception serialError = null;
                for (int attempt = 0; attempt < 3; attempt++) {
                    try {
                        return (String) pageReadTask.a();
                    } catch (Exception e) {
                        serialError = e;
                    }
                }
                throw sneakyThrow(serialError);
            default:
                PageReadTask versionReadTask = new PageReadTask(this.owner.usbConnection, 1, 2);
                Exception versionError = null;
                for (int attempt = 0; attempt < 3; attempt++) {
                    try {
                        return (String) versionReadTask.a();
                    } catch (Exception e) {
                        versionError = e;
                    }
                }
                throw sneakyThrow(versionError);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the RuntimeException
        // return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
