/*
 * Holds streaming diagnostics in RankedBitVector windows, a few latest pts values and nested
 * command, VBinder and remote statistics, and renders them as a sectioned text report. Samples and
 * pts values are not recorded here; the class only holds and reports them. toString first runs
 * resetStats, which calls removeExpired on each vector it owns or reaches through commandStats and
 * vbinderStats. It then derives averages, rates and ratios from what remains. Per-second figures
 * divide sums by 10, in line with the "last 10s" labels and the 10000 passed to most vectors.
 * Printing therefore changes state rather than being a pure read.
 */
package app.elvilio;

import java.util.ArrayList;

public final class StreamStats {
   /**
    * Supplies startTime and endTime for the inferred pts line in toString.
    */
   public final ProviderState clock;
   public final RankedBitVector videoRecvStats;
   public final RankedBitVector videoRenderStats;
   public final RankedBitVector audioLostStats;
   public final RankedBitVector videoLagStats;
   public final RankedBitVector renderLagStats;
   public final RankedBitVector audioLagStats;
   public final RankedBitVector audioVideoLagStats;
   public final RankedBitVector syncDriftStats;
   /**
    * Latest pts values shown in the report; toString prints videoRecvPts, renderPts and audioPts.
    */
   public long videoRecvPts;
   public long renderPts;
   public long audioPts;
   public long syncPts;
   public long lastRenderTime;
   public long lastAudioTime;
   public long lastFrameTimeMs;
   public final RankedBitVector usbWriteTimeStats;
   public final RankedBitVector usbReadTimeStats;
   public final RankedBitVector networkLagStats;
   public final RankedBitVector networkInStats;
   public final RankedBitVector networkOutStats;
   public final RankedBitVector usbWriteCountStats;
   public final RankedBitVector usbReadCountStats;
   public final RankedBitVector usbWriteBytesStats;
   public final RankedBitVector usbReadBytesStats;
   public final RankedBitVector micDropStats;
   public final RankedBitVector micSampleStats;
   /**
    * Start of a USB transfer still in progress, or 0 when none is running. toString adds the time
    * elapsed since it to the matching time sum.
    */
   public long writeStartNanos;
   public long readStartNanos;
   /**
    * Printed in the report but not passed through resetStats, unlike every other statistic here.
    */
   public final PerfStats remoteStats;
   public final IoStatsReporter commandStats;
   public final VBinderStats vbinderStats;

   public StreamStats(ProviderState clock) {
      this.clock = clock;
      this.videoRecvStats = new RankedBitVector(10000L);
      this.videoRenderStats = new RankedBitVector(10000L);
      this.audioLostStats = new RankedBitVector(10000L);
      this.videoLagStats = new RankedBitVector(10000L);
      this.renderLagStats = new RankedBitVector(10000L);
      this.audioLagStats = new RankedBitVector(10000L);
      this.audioVideoLagStats = new RankedBitVector(10000L);
      this.syncDriftStats = new RankedBitVector(60000L);
      this.usbWriteTimeStats = new RankedBitVector(10000L);
      this.usbReadTimeStats = new RankedBitVector(10000L);
      this.networkLagStats = new RankedBitVector(10000L);
      this.networkInStats = new RankedBitVector(10000L);
      this.networkOutStats = new RankedBitVector(10000L);
      this.usbWriteCountStats = new RankedBitVector(10000L);
      this.usbReadCountStats = new RankedBitVector(10000L);
      this.usbWriteBytesStats = new RankedBitVector(10000L);
      this.usbReadBytesStats = new RankedBitVector(10000L);
      this.micDropStats = new RankedBitVector(10000L);
      this.micSampleStats = new RankedBitVector(10000L);
      this.remoteStats = new PerfStats(0);
      this.commandStats = new IoStatsReporter();
      this.vbinderStats = new VBinderStats();
   }

   /**
    * Calls removeExpired on every RankedBitVector field and on each vector inside commandStats and
    * vbinderStats, so the readings that follow share one cut-off. A vector added to the class
    * needs a line here as well.
    */
   public final void resetStats() {
      this.videoRecvStats.removeExpired();
      this.videoRenderStats.removeExpired();
      this.audioLostStats.removeExpired();
      this.videoLagStats.removeExpired();
      this.renderLagStats.removeExpired();
      this.audioLagStats.removeExpired();
      this.audioVideoLagStats.removeExpired();
      this.syncDriftStats.removeExpired();
      this.usbWriteTimeStats.removeExpired();
      this.usbReadTimeStats.removeExpired();
      this.networkLagStats.removeExpired();
      this.networkInStats.removeExpired();
      this.networkOutStats.removeExpired();
      this.usbWriteCountStats.removeExpired();
      this.usbReadCountStats.removeExpired();
      this.usbWriteBytesStats.removeExpired();
      this.usbReadBytesStats.removeExpired();
      this.commandStats.screenFrameWrite.removeExpired();
      this.commandStats.screenFrameQueue.removeExpired();
      this.commandStats.screenFrameBytes.removeExpired();
      this.commandStats.audioWrite.removeExpired();
      this.commandStats.audioBuffer.removeExpired();
      this.commandStats.audioBytes.removeExpired();
      this.commandStats.touchEvent.removeExpired();
      this.commandStats.networkGet.removeExpired();
      this.commandStats.networkPacket.removeExpired();
      this.commandStats.networkBytes.removeExpired();
      this.commandStats.networkSend.removeExpired();
      this.commandStats.timestamp.removeExpired();
      this.commandStats.timestampRead.removeExpired();
      this.commandStats.binderSend.removeExpired();
      this.commandStats.binderReceiveWrite.removeExpired();
      this.commandStats.binderReceive.removeExpired();
      this.vbinderStats.primary.removeExpired();
      this.vbinderStats.target.removeExpired();
      this.vbinderStats.secondary.removeExpired();
      this.vbinderStats.extra.removeExpired();
      this.vbinderStats.extras.removeExpired();
      this.micDropStats.removeExpired();
      this.micSampleStats.removeExpired();
   }

   @Override
   public String toString() {
      // Runs resetStats first, so even a toString made only for logging modifies the vectors.
      this.resetStats();
      StringBuilder builder = new StringBuilder();
      builder.append("==== system ====\n");
      // nanoTime shifted by clock.endTime minus clock.startTime, then divided by 1000. Example:
      // nanoTime 5,000,000,000 with an offset of 2,000,000 gives 5,002,000.
      builder.append("infered pts: " + (System.nanoTime() + this.clock.endTime - this.clock.startTime) / 1000L).append('\n');
      builder.append("time sync drift (ns): " + this.syncDriftStats.average());
      builder.append("\n==== video recv ====\n");
      builder.append("pts: " + this.videoRecvPts).append('\n');
      builder.append("interval average (last 10s): " + this.videoRecvStats.average()).append('\n');
      builder.append("interval deviation (last 10s): " + this.videoRecvStats.variance()).append('\n');
      builder.append("interval max (last 10s): " + this.videoRecvStats.max()).append('\n');
      builder.append("lag: " + this.videoLagStats.average());
      builder.append("\n==== video render ====\n");
      builder.append("pts: " + this.renderPts).append('\n');
      builder.append("interval average (last 10s): " + this.videoRenderStats.average()).append('\n');
      builder.append("interval deviation (last 10s): " + this.videoRenderStats.variance()).append('\n');
      builder.append("interval max (last 10s): " + this.videoRenderStats.max()).append('\n');
      builder.append("lag: " + this.renderLagStats.average()).append('\n');
      RankedBitVector renderStats = this.videoRenderStats;
      int renderCount;
      // The render count is the storage list size, read while holding the vector's own monitor;
      // the receive count comes from sampleCount instead.
      synchronized (renderStats) {
         renderCount = ((ArrayList) renderStats.storage).size();
      }
      int recvCount = this.videoRecvStats.sampleCount();
      // A zero receive count prints NA to avoid dividing by zero. Example: 300 received and 285
      // rendered gives 1 - 285/300 = 0.05.
      if (recvCount == 0) {
         builder.append("lost rate (last 10s): NA\n");
      } else {
         builder.append("lost rate (last 10s): " + (1 - renderCount * 1.0F / (float) recvCount)).append('\n');
      }

      builder.append("==== audio ====\n");
      builder.append("pts: " + this.audioPts).append('\n');
      // The lost-sample sum is divided by the fixed value 441000; a sum of 4410 prints 0.01.
      builder.append("lost rate (last 10s): " + this.audioLostStats.sum() / (float) 441000).append('\n');
      builder.append("lag (to sys): " + this.audioLagStats.average()).append('\n');
      builder.append("lag (to video): " + this.audioVideoLagStats.average());
      builder.append("\n==== mic ====\n");
      int samples = this.micSampleStats.sampleCount();
      int dropped = this.micDropStats.sampleCount();
      builder.append("samples: " + samples).append('\n');
      // samples is not guarded, so with zero samples the float division prints NaN or Infinity
      // instead of throwing. Example: 5 drops in 500 samples prints 1.0%.
      builder.append("drop: " + dropped + " (" + (float) dropped / (float) samples * 100.0F + "%)");
      builder.append("\n==== usb ====\n");
      // A transfer still running adds its elapsed nanoseconds, so unfinished time counts too; the
      // time sum shares that nanosecond unit.
      float writeTime = this.usbWriteTimeStats.sum() + (float) (this.writeStartNanos == 0L ? 0 : System.nanoTime() - this.writeStartNanos);
      float readTime = this.usbReadTimeStats.sum() + (float) (this.readStartNanos == 0L ? 0 : System.nanoTime() - this.readStartNanos);
      // wc holds the read count and rc the write count. The write lines below use rc and the read
      // lines use wc, so renaming one means changing its uses too.
      int wc = this.usbReadCountStats.sampleCount();
      int rc = this.usbWriteCountStats.sampleCount();
      float rb = this.usbReadBytesStats.sum();
      float wb = this.usbWriteBytesStats.sum();
      // Busy nanoseconds over 10,000,000,000, which is the fraction of ten seconds spent in
      // transfers: 2.5e9 ns prints 0.25.
      builder.append("write: " + writeTime / (float) 10000000000L).append('\n');
      builder.append("write: " + (float) rc / 10.0F + "/s").append('\n');
      // Bytes divided by ten seconds and by one million: 50,000,000 bytes prints 5.0 MB/s.
      builder.append("write: " + wb / 10.0F / (float) 1000000 + "MB/s").append('\n');
      builder.append("read: " + readTime / (float) 10000000000L).append('\n');
      builder.append("read: " + (float) wc / 10.0F + "/s").append('\n');
      builder.append("read: " + rb / 10.0F / (float) 1000000 + "MB/s").append('\n');
      builder.append("total: " + (writeTime + readTime) / (float) 10000000000L).append('\n');
      builder.append("total: " + (float) (wc + rc) / 10.0F + "/s").append('\n');
      builder.append("total: " + (rb + wb) / 10.0F / (float) 1000000 + "MB/s").append("\n==== network ====\n");
      builder.append("network lag (us): " + this.networkLagStats.average()).append('\n');
      // The network sums are divided by 10 to give a per-second figure.
      builder.append("network in: " + this.networkInStats.sum() / 10 + "/s").append('\n');
      builder.append("network out: " + this.networkOutStats.sum() / 10 + "/s");
      builder.append("\n==== command ====\n");
      // commandStats, vbinderStats and remoteStats supply their own text through toString.
      builder.append(this.commandStats);
      builder.append("==== vbinder ====\n");
      builder.append(this.vbinderStats);
      builder.append("==== remote ====\n");
      builder.append(this.remoteStats);
      return builder.toString();
   }

   /** The VBinder statistics under the name TimedSendJob reads them. */
   public VBinderStats getMetrics() {
      return this.vbinderStats;
   }

   /** The per-command timing statistics under the name TimedFrameReceiver records packets in. */
   public IoStatsReporter getPacketLatencies() {
      return this.commandStats;
   }
}
