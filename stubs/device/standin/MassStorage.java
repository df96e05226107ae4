package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in device's mass-storage function (U-disk mode): USB Bulk-Only Transport (CBW in,
 * data, CSW out; Bulk-Only reset, CLEAR_FEATURE, the vendor request 0x41/0xFE) and the SCSI
 * commands the app sends, answered from each command block. {@link #commands} maps an opcode to
 * its answer; others may put their own (e.g. the SECURITY PROTOCOL payload exchange).
 */
public final class MassStorage {
    static final int CBW_SIGNATURE = 0x43425355;
    static final int CSW_SIGNATURE = 0x53425355;

    /** One Command Block Wrapper as the device read it. */
    public static final class Cbw {
        public final int tag;
        public final int dataLength;
        public final boolean in;
        public final byte[] cb;

        Cbw(int tag, int dataLength, boolean in, byte[] cb) {
            this.tag = tag;
            this.dataLength = dataLength;
            this.in = in;
            this.cb = cb;
        }

        public int opcode() {
            return cb[0] & 0xff;
        }
    }

    /** A command's outcome: CSW status, data for the host (IN), and the residue to report (-1: computed). */
    public static final class Answer {
        public final int status;
        public final byte[] data;
        public final int residue;

        public Answer(int status, byte[] data, int residue) {
            this.status = status;
            this.data = data;
            this.residue = residue;
        }

        public static Answer ok(byte[] data) {
            return new Answer(0, data, -1);
        }

        public static Answer failed() {
            return new Answer(1, new byte[0], -1);
        }
    }

    /** Answers one command; dataOut holds the host's data phase (OUT commands), else empty. */
    public interface Command {
        Answer answer(Cbw cbw, byte[] dataOut);
    }

    public final Map<Integer, Command> commands = new ConcurrentHashMap<>();
    /** Every CBW received, in order. */
    public final List<Cbw> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile boolean stopRequested;
    public volatile int resets;
    private final DeviceStandIn device;
    private final ArrayDeque<byte[]> toHost = new ArrayDeque<>();
    private Cbw awaitingData;
    private boolean invalid;

    MassStorage(DeviceStandIn device) {
        this.device = device;
        commands.put(0x00, (cbw, data) -> Answer.ok(new byte[0]));
        commands.put(0x12, (cbw, data) -> inquiry(cbw.cb));
        // SECURITY PROTOCOL OUT / IN: the auth payload exchange (transform). Its rules live in the
        // vendor's native library, so by default the device takes the payload and answers nothing.
        commands.put(0xB5, (cbw, data) -> Answer.ok(new byte[0]));
        commands.put(0xA2, (cbw, data) -> Answer.ok(new byte[0]));
    }

    synchronized void reset() {
        toHost.clear();
        awaitingData = null;
        invalid = false;
    }

    synchronized int control(int requestType, int request, int value, int index, int length) {
        if (requestType == 0x41 && request == 0xFE && index == 0 && length == 0) {
            stopRequested = true;
            return 0;
        }
        if (requestType == 0x21 && request == 0xFF && index == 0 && value == 0) {
            resets++;
            reset();
            return 0;
        }
        // CLEAR_FEATURE(ENDPOINT_HALT) on one of the two bulk endpoints.
        if (requestType == 0x02 && request == 0x01 && value == 0 && (index == 0x01 || index == 0x81)) {
            return 0;
        }
        return -1;
    }

    synchronized int write(byte[] buffer, int offset, int length) {
        if (invalid) {
            return -1;
        }
        byte[] bytes = Arrays.copyOfRange(buffer, offset, offset + length);
        if (awaitingData != null) {
            Cbw cbw = awaitingData;
            awaitingData = null;
            finish(cbw, bytes);
            return length;
        }
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int cbLength = length == 31 ? bytes[14] : 0;
        // A CBW that is not 31 bytes, lacks the signature or has no 1-16 byte command block is
        // not meaningful: the device stalls until the host resets it.
        if (length != 31 || in.getInt() != CBW_SIGNATURE || cbLength < 1 || cbLength > 16) {
            invalid = true;
            return length;
        }
        Cbw cbw = new Cbw(in.getInt(), in.getInt(), (in.get() & 0x80) != 0, Arrays.copyOfRange(bytes, 15, 15 + cbLength));
        received.add(cbw);
        if (!cbw.in && cbw.dataLength > 0) {
            awaitingData = cbw;
        } else {
            finish(cbw, new byte[0]);
        }
        return length;
    }

    synchronized int read(byte[] buffer, int offset, int length) {
        byte[] next = invalid ? null : toHost.poll();
        if (next == null) {
            return -1;
        }
        int n = Math.min(length, next.length);
        System.arraycopy(next, 0, buffer, offset, n);
        if (n < next.length) {
            toHost.addFirst(Arrays.copyOfRange(next, n, next.length));
        }
        return n;
    }

    private void finish(Cbw cbw, byte[] dataOut) {
        Command command = commands.get(cbw.opcode());
        Answer answer = command == null ? Answer.failed() : command.answer(cbw, dataOut);
        int moved = dataOut.length;
        if (cbw.in) {
            byte[] data = answer.data.length > cbw.dataLength ? Arrays.copyOf(answer.data, cbw.dataLength) : answer.data;
            // With nothing to send the device ends the data phase with a zero-length packet.
            if (cbw.dataLength > 0) {
                toHost.add(data);
            }
            moved = data.length;
        }
        int residue = answer.residue >= 0 ? answer.residue : cbw.dataLength - moved;
        toHost.add(ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(CSW_SIGNATURE).putInt(cbw.tag).putInt(residue).put((byte) answer.status).array());
    }

    /** INQUIRY with EVPD: page 0x80 carries the name; pages 2 (serial) and 1 (version) a length-prefixed text. */
    private Answer inquiry(byte[] cb) {
        if (cb.length < 6 || (cb[1] & 1) == 0) {
            return Answer.failed();
        }
        int page = cb[2] & 0xff;
        int allocation = ((cb[3] & 0xff) << 8) | (cb[4] & 0xff);
        byte[] body;
        if (page == 0x80) {
            body = device.name.getBytes(StandardCharsets.UTF_8);
        } else if (page == 2 || page == 1) {
            byte[] text = (page == 2 ? device.serial : device.version).getBytes(StandardCharsets.US_ASCII);
            body = new byte[text.length + 1];
            body[0] = (byte) text.length;
            System.arraycopy(text, 0, body, 1, text.length);
        } else {
            return Answer.failed();
        }
        byte[] reply = new byte[4 + body.length];
        reply[1] = (byte) page;
        reply[3] = (byte) body.length;
        System.arraycopy(body, 0, reply, 4, body.length);
        return Answer.ok(Arrays.copyOf(reply, Math.min(reply.length, allocation)));
    }
}
