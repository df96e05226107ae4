/*
 * Runs one of three actions chosen by kind. Kinds 0 and 1 pass a VibrationCoroutine for pageIndex,
 * with variant 0 or 1, to x7.x_2.s along with the VibrationController's scope. Any other kind
 * reads an inquiry page from a UsbMassStorageConnection and, after bounds checks, returns the
 * ASCII name inside it. Every throwable, including the IOExceptions raised here, is rethrown
 * unchanged through sneakyThrow.
 */
package app.elvilio;

import app.usb2.UsbMassStorageConnection;

import java.io.IOException;
import kotlin.text.Charsets;

public final class PageReadTask implements e6.a {
    public final int pageIndex;
    public final Object owner;
    public final int kind;

    public PageReadTask(Object owner, int pageIndex, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object a() {
        try {
            switch (this.kind) {
                case 0 -> {
                    var vibratorController = (VibrationController) this.owner;
                    x7.x_2.s(vibratorController.scope, null, null, new VibrationCoroutine(vibratorController, this.pageIndex, null, 0), 3);
                    return P5.F_2.a;
                }
                case 1 -> {
                    var vibratorController = (VibrationController) this.owner;
                    x7.x_2.s(vibratorController.scope, null, null, new VibrationCoroutine(vibratorController, this.pageIndex, null, 1), 3);
                    return P5.F_2.a;
                }
            }
            // Any other kind reads an inquiry page and returns the name it carries.
            final var pageCode = this.pageIndex;
            byte[] page = ((UsbMassStorageConnection) this.owner).inquiry(pageCode);
            // Byte 1 must echo the requested page code and byte 2 must be 0. Otherwise the read
            // fails with IOException.
            if (page[1] != (byte) pageCode) throw new IOException("Invalid page");
            if (page[2] != 0) throw new IOException("Invalid page");

            // Byte 3 gives the length after the 4-byte header. It must be at least 1 and must fit
            // in the array, so for a 12-byte reply pageLength can be at most 8.
            int pageLength = page[3] & 0xFF;
            if (1 > pageLength || (pageLength + 4) > page.length) throw new IOException("Invalid page");

            // Byte 4 is the name length, and the name must fit in the page after that byte. With
            // pageLength 8 the name can take at most 7 bytes, read from offset 5.
            int nameLength = page[4] & 0xFF;
            if (nameLength > pageLength - 1) throw new IOException("Invalid page");

            int offset = 5;
            byte[] nameBytes = Q5.k.t0(offset, offset + nameLength, page);

            return new String(nameBytes, Charsets.US_ASCII);
        } catch (Throwable thrown) {
            // sneakyThrow throws thrown itself. The unchecked cast lets a checked exception leave
            // a() without a throws clause, and this outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
