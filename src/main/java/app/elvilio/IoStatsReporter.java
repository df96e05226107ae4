/*
 * Collects elapsed times for packet types into sixteen RankedBitVector collectors and formats them
 * as a text report. recordCommandTiming feeds the read-side collectors (shown as R: in the report)
 * and recordCommandTimingByType feeds the write-side ones (W:). Each call computes endTime minus
 * startTime and adds it to the one collector picked by the packet's class; a packet that matches
 * no branch is dropped. toString reads counts, averages and sums from the collectors. It locks
 * only screenFrameQueue, and only while it reads that collector's count.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import app.protocol.Packet;
import java.util.ArrayList;

public final class IoStatsReporter {
    public final RankedBitVector screenFrameWrite = new RankedBitVector(10000L);
    public final RankedBitVector screenFrameQueue = new RankedBitVector(10000L);
    public final RankedBitVector screenFrameBytes = new RankedBitVector(10000L);
    public final RankedBitVector audioWrite = new RankedBitVector(10000L);
    public final RankedBitVector audioBuffer = new RankedBitVector(10000L);
    public final RankedBitVector audioBytes = new RankedBitVector(10000L);
    public final RankedBitVector touchEvent = new RankedBitVector(10000L);
    public final RankedBitVector networkGet = new RankedBitVector(10000L);
    public final RankedBitVector networkPacket = new RankedBitVector(10000L);
    public final RankedBitVector networkBytes = new RankedBitVector(10000L);
    public final RankedBitVector networkSend = new RankedBitVector(10000L);
    public final RankedBitVector timestamp = new RankedBitVector(60000L);
    public final RankedBitVector timestampRead = new RankedBitVector(60000L);
    public final RankedBitVector binderSend = new RankedBitVector(60000L);
    public final RankedBitVector binderReceiveWrite = new RankedBitVector(60000L);
    public final RankedBitVector binderReceive = new RankedBitVector(60000L);

    /**
     * There is no null check here: a null command fails every instanceof test and records nothing,
     * while the by-type method rejects null.
     */
    public final void recordCommandTiming(Packet command, long startTime, long endTime) {
        // The long difference is converted to float, so a start of 1000 and an end of 4500 store
        // 3500.0.
        float f = endTime - startTime;
        // Two packet classes share one collector here, so their samples are mixed in the same
        // count and average.
        if ((command instanceof BinaryPayload2) || (command instanceof BytesPacket)) {
            this.screenFrameQueue.addSample(f);
            return;
        }
        if ((command instanceof FlaggedPacket) || (command instanceof BytePayload)) {
            this.audioBuffer.addSample(f);
            return;
        }
        if ((command instanceof Message2) || (command instanceof DeviceInfoRecord)) {
            this.networkPacket.addSample(f);
        } else if (command instanceof ResponseFrame) {
            this.timestampRead.addSample(f);
        } else if ((command instanceof FlaggedPacket2) || (command instanceof BinaryPayload)) {
            this.binderReceive.addSample(f);
        }
    }

    /**
     * The write-side counterpart: each matched class has its own collector, and ResponseFrame goes
     * to timestamp here but to timestampRead in the other method.
     */
    public final void recordCommandTimingByType(Packet command, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(command, "command");
        float f = endTime - startTime;
        if (command instanceof BinaryPayload2) {
            this.screenFrameWrite.addSample(f);
            return;
        }
        if (command instanceof FlaggedPacket) {
            this.audioWrite.addSample(f);
            return;
        }
        if (command instanceof DataResponsePacket) {
            this.touchEvent.addSample(f);
            return;
        }
        if (command instanceof Message2) {
            this.networkGet.addSample(f);
            return;
        }
        if (command instanceof IntPairMessage) {
            this.networkSend.addSample(f);
            return;
        }
        if (command instanceof ResponseFrame) {
            this.timestamp.addSample(f);
        } else if (command instanceof IntPair) {
            this.binderSend.addSample(f);
        } else if (command instanceof FlaggedPacket2) {
            this.binderReceiveWrite.addSample(f);
        }
    }

    /**
     * Averages are divided by 1000 before printing, so an average of 3500 prints as "3.5us".
     * Counts come from the read-side collector when a pair exists, for example binderReceive for
     * the binder receive count.
     */
    @Override
    public final String toString() {
        int screenFrameCount;
        // the sample list is guarded by the collector's own monitor
        synchronized (this.screenFrameQueue) {
            // Unlike the other counts, this one reads the size of the storage list directly, so
            // storage must be an ArrayList or the cast throws.
            screenFrameCount = ((ArrayList) this.screenFrameQueue.storage).size();
        }
        // The byte collectors print their sum truncated to int and also divided by 10000f, so a
        // sum of 250000 prints as "250000B (25.0KB/s)".
        String str = "get screen frame: C:" + screenFrameCount + " W:" + (this.screenFrameWrite.average() / 1000f) + "us R:" + (this.screenFrameQueue.average() / 1000f) + "us\nget screen frame: " + ((int) this.screenFrameBytes.sum()) + "B (" + (this.screenFrameBytes.sum() / 10000f) + "KB/s)\nget audio buffer: C:" + this.audioBuffer.sampleCount() + " W:" + (this.audioWrite.average() / 1000f) + "us R:" + (this.audioBuffer.average() / 1000f) + "us\nget audio buffer: " + ((int) this.audioBytes.sum()) + "B (" + (this.audioBytes.sum() / 10000f) + "KB/s)\ntouch event: C:" + this.touchEvent.sampleCount() + " W:" + (this.touchEvent.average() / 1000f) + "us\nget network packet: C:" + this.networkPacket.sampleCount() + " W:" + (this.networkGet.average() / 1000f) + "us R:" + (this.networkPacket.average() / 1000f) + "us\nget network packet: " + ((int) this.networkBytes.sum()) + "B (" + (this.networkBytes.sum() / 10000f) + "KB/s)\nsend network packet: C:" + this.networkSend.sampleCount() + " W:" + (this.networkSend.average() / 1000f) + "us\nget timestamp: C:" + this.timestamp.sampleCount() + " W:" + (this.timestamp.average() / 1000f) + "us R:" + (this.timestampRead.average() / 1000f) + "us\nbinder send: C:" + this.binderSend.sampleCount() + " W:" + (this.binderSend.average() / 1000f) + "us\nbinder receive: C:" + this.binderReceive.sampleCount() + " W:" + (this.binderReceiveWrite.average() / 1000f) + "us R:" + (this.binderReceive.average() / 1000f) + "us\n";
        return str;
    }
}
