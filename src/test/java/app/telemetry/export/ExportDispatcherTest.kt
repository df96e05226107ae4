package app.telemetry.export

import android.app.Application
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Export dispatch: a queued export job runs on the worker thread when the 10-second drain comes round, every round. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportDispatcherTest {
    private val mainLooper = shadowOf(Looper.getMainLooper())

    private fun job(ran: CountDownLatch, thread: Array<Thread?>) = Runnable {
        thread[0] = Thread.currentThread()
        ran.countDown()
    }

    @Test
    fun queuedJobsRunOnTheWorkerAtEachTenSecondDrain() {
        val dispatcher = DispatcherHolder().dispatcher
        val first = CountDownLatch(1)
        val firstThread = arrayOfNulls<Thread>(1)
        dispatcher.pending.add(job(first, firstThread))

        mainLooper.idleFor(Duration.ofSeconds(9))
        assertEquals(1, first.count)
        mainLooper.idleFor(Duration.ofSeconds(1))
        assertTrue(first.await(5, TimeUnit.SECONDS))
        assertNotEquals(Looper.getMainLooper().thread, firstThread[0])

        val second = CountDownLatch(1)
        dispatcher.pending.add(job(second, arrayOfNulls(1)))
        mainLooper.idleFor(Duration.ofSeconds(10))
        assertTrue(second.await(5, TimeUnit.SECONDS))
    }
}
