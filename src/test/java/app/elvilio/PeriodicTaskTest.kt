package app.elvilio

import android.app.Application
import android.os.SystemClock
import app.connection.UsbConnection
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The touch flush tick: kind 0 flushes and re-arms itself every 30 ms, other kinds flush once and disarm it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicTaskTest {
    private val streamer = ControlStreamer(UsbConnection(unopenedTransport(), StreamStats(ProviderState())))
    private val looper = shadowOf(streamer.handler.looper)

    @After
    fun tearDown() = streamer.close()

    @Test
    fun tickRearmsEvery30MsUntilAFinalFlushCancelsIt() {
        val start = SystemClock.uptimeMillis()
        PeriodicTask(streamer, 0).run()
        assertEquals(start + 30, looper.nextScheduledTaskTime.toMillis())

        looper.idleFor(Duration.ofMillis(30))
        assertEquals(start + 60, looper.nextScheduledTaskTime.toMillis())

        PeriodicTask(streamer, 1).run()
        assertFalse(streamer.handler.hasCallbacks(streamer.flushTask))
    }
}
