package app.elvilio

import app.base.TimedSample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The streaming statistics report and the per-command timing collectors it includes. */
class StreamStatsTest {
    private val stats = StreamStats(ProviderState())

    private fun RankedBitVector.add(vararg values: Float) = values.forEach { addSample(it) }

    @Test
    fun commandTimingsGoToTheWriteOrReadCollectorOfTheirType() {
        val commands = stats.commandStats
        commands.recordCommandTiming(FlaggedPacket(false, false, 1, null), 1_000L, 3_000L)
        commands.recordCommandTimingByType(FlaggedPacket(false, false, 1, null), 0L, 4_000L)
        commands.recordCommandTiming(ResponseFrame(false, false, 1, null), 0L, 6_000L)
        commands.recordCommandTimingByType(ResponseFrame(false, false, 1, null), 0L, 8_000L)
        commands.recordCommandTiming(null, 0L, 9_000L)

        val report = commands.toString()
        assertTrue(report, report.contains("get audio buffer: C:1 W:4.0us R:2.0us\n"))
        assertTrue(report, report.contains("get timestamp: C:1 W:8.0us R:6.0us\n"))
        assertTrue(report, report.contains("get screen frame: C:0 "))
    }

    @Test
    fun reportShowsVideoLossAndUsbRatesPerDirection() {
        stats.videoRecvStats.add(33f, 33f, 33f, 33f)
        stats.videoRenderStats.add(33f, 33f, 33f)
        stats.usbWriteCountStats.add(1f, 1f, 1f)
        stats.usbReadCountStats.add(1f)
        stats.usbWriteBytesStats.add(50_000_000f)

        val lines = stats.toString().lines()

        assertTrue("lost rate (last 10s): 0.25" in lines)
        val usb = lines.subList(lines.indexOf("==== usb ===="), lines.indexOf("==== network ===="))
        assertEquals("write: 0.3/s", usb[2])
        assertEquals("write: 5.0MB/s", usb[3])
        assertEquals("read: 0.1/s", usb[5])
        assertEquals("read: 0.0MB/s", usb[6])
    }

    @Test
    fun reportPrunesExpiredSamplesBeforeReading() {
        @Suppress("UNCHECKED_CAST")
        (stats.videoRecvStats.storage as ArrayList<TimedSample>)
            .add(TimedSample(System.currentTimeMillis() - 11_000, 40f))

        val lines = stats.toString().lines()

        assertTrue("lost rate (last 10s): NA" in lines)
        assertTrue("interval max (last 10s): 0.0" in lines)
        assertEquals(0, stats.videoRecvStats.sampleCount())
    }
}
