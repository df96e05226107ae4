package app.elvilio

import android.os.Looper
import app.connection.UsbConnection
import app.task.LoadingPopupManager
import app.usb3.ElviLioSession
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DeviceStandIn
import standin.OsBinderLink

/** The device session, started from the app for a bound device whose OS is up. */
@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val viewModel get() = app.viewModel
    private val link = OsBinderLink()

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    /** The main screen of an agreed app with SN-1 bound, and SN-1 attached with its OS up. */
    private fun startedSession(): Pair<DeviceStandIn, ElviLioSession> {
        val (main, device) = AppStarts.startBound(link)
        // The device screen shows the wait for the OS, which starts the session.
        screen = main.get()
        assertTrue(await { viewModel.currentSession?.device?.usbSession?.dispatcher != null })
        return device to viewModel.currentSession!!.device.usbSession!!
    }

    private lateinit var screen: ClientAppMainActivity

    @Test
    fun boundDeviceGetsItsSessionStartedAndClosingStopsItsLoops() {
        val (device, session) = startedSession()
        // The service manager was asked for (handle 0, method 2), and the sync was sent.
        assertTrue(await { link.calls.any { it.handle == 0L && it.method == 2 } })
        assertTrue(await { link.commands.any { it.first == UsbConnection.SYNC } })
        // The keep-alive pings every 5 s.
        assertTrue(await { link.commands.count { it.first == UsbConnection.PING } >= 1 })

        // The device's close, as its detach runs it (the device gone, so the wait screen's sync does not reopen it).
        viewModel.currentSession!!.device.close()
        device.unplug()
        assertTrue(await { session.scope.coroutineContext[Job]!!.isCancelled })
        val pings = link.commands.count { it.first == UsbConnection.PING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(pings, link.commands.count { it.first == UsbConnection.PING })
    }

    @Test
    fun shutDownAndRebootReachTheDevicesPowerService() {
        startedSession()
        val popups = LoadingPopupManager.getInstance()
        // The "shutting down" popup (mode 3) sends the second command, the "rebooting" one (mode 2) the first.
        popups.showLoadingPopup(screen, 3)
        assertTrue(await { link.services.powerCodes.toList() == listOf(2) })
        popups.loadingPopup!!.dismiss()
        popups.showLoadingPopup(screen, 2)
        assertTrue(await { link.services.powerCodes.toList() == listOf(2, 1) })
    }

    @Test
    fun statisticsReportEveryCallsRoundTrip() {
        val session = startedSession().second
        val report = session.eventPump
        // Each call the app made and the device answered is one round trip in the session's report.
        assertTrue(await { report.vbinderStats.extra.sampleCount() == link.calls.size - link.oneways.size })
        assertTrue(report.toString().contains("==== vbinder ====\nencode: "))
    }

    @Test
    fun closingTheSessionFailsTheCallsStillWaitingForTheDevice() {
        val session = startedSession().second
        // Off the main thread, whose looper carries the session's sends.
        val waiting = CompletableFuture.supplyAsync {
            runBlocking {
                val services = session.dispatcher!!.getServiceManager()
                link.held = mutableListOf()
                runCatching { services.getService("power") }.exceptionOrNull()
            }
        }
        assertTrue(await { !link.held.isNullOrEmpty() })

        viewModel.currentSession!!.device.close()
        assertTrue(waiting.get(10, TimeUnit.SECONDS) is CancellationException)
    }
}
