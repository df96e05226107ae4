package app.usb

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.usb3.UdiskConnection
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import androidx.lifecycle.lifecycleScope
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.DeviceStandIn
import standin.DeviceStandIn.Mode
import unnamed.SettingsStore

/** The USB link from the main screen, with the device stand-in on Robolectric's USB host. */
@RunWith(RobolectricTestRunner::class)
class UsbLinkTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val viewModel get() = app.viewModel

    @After
    fun clear() = AppStarts.clearSession()

    /** The main screen; with [agreed] the stored consent makes it refresh the device a second later. */
    private fun mainScreen(agreed: Boolean = false, vararg bound: String): ClientAppMainActivity {
        runBlocking {
            SettingsStore.dataStore.delegate.edit {
                if (agreed) it[AppConfigKeys.agreementKey] = "1"
                it[AppConfigKeys.boundedDevicesKey] = setOf(*bound)
            }
        }
        return Robolectric.buildActivity(ClientAppMainActivity::class.java).setup().get()
    }

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    /** Lets posted work (the permission broadcast, launched checks) run for about half a second. */
    private fun settle() = repeat(25) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    /** Refreshes as the device page's retry does, again once each refresh ends, until [done] holds and it has ended. */
    private fun refreshUntil(main: ClientAppMainActivity, done: () -> Boolean): Boolean {
        var refresh: Job? = null
        return await {
            val ended = refresh?.isActive == false
            if (refresh?.isActive != true) refresh = main.lifecycleScope.launch { viewModel.refresh(main) }
            ended && done()
        }
    }

    @Test
    fun attachedDeviceBecomesTheCurrentSessionAndDetachingClosesIt() {
        mainScreen()
        val device = DeviceStandIn.attach(Mode.OS, "SN-1", false)
        assertTrue(await { viewModel.currentSession?.device?.device == device.device() })
        val session = viewModel.currentSession!!
        runBlocking { viewModel.authStatus.emit(ScanState.DONE) }

        device.unplug()
        assertTrue(await { viewModel.currentSession == null })
        assertTrue(session.device.closed.value)
        assertFalse(session.device.readyState.value)
        assertTrue(viewModel.sessions.isEmpty())
        // With no device left the statuses go back to their start (StateResetLoop).
        assertTrue(await { viewModel.authStatus.replayCache.last() == ScanState.NONE })
    }

    @Test
    fun refusedPermissionStopsTheCheckAndGrantedLetsItGoOn() {
        val main = mainScreen(false, "SN-1")
        val device = DeviceStandIn.attach(Mode.OS, "SN-1", false)
        device.grants = false
        assertTrue(await { viewModel.currentSession != null })

        main.binding.actionView.performClick()
        assertTrue(await { device.permissionRequests.get() == 1 })
        settle()
        assertFalse(viewModel.currentSession!!.hasPermission(main))
        assertNull(ShadowToast.getLatestToast())

        device.grants = true
        // The action view takes one click in two seconds (of the system clock).
        Thread.sleep(2000)
        main.binding.actionView.performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == main.getString(R.string.access_elvilio) })
        assertEquals(2, device.permissionRequests.get())
    }

    @Test
    fun udiskLinkReadsTheDeviceKeepsPollingAndDisconnectsWhenItStopsAnswering() {
        val device = DeviceStandIn.attach(Mode.UDISK, "SN-U", true)
        device.name = "Desk unit"
        device.version = "2.0.9"
        mainScreen(agreed = true)
        assertTrue(await { viewModel.currentSession?.device?.udiskConnection != null })
        val session = viewModel.currentSession!!
        val link: UdiskConnection = session.device.udiskConnection
        assertTrue(device.storage.stopRequested)
        assertTrue(device.storage.resets >= 1)
        assertEquals("Desk unit", link.name())
        assertEquals("SN-U", (link.serialLazy as Lazy<*>).value)
        assertEquals("2.0.9", (link.versionLazy as Lazy<*>).value)

        val polls = device.storage.received.count { it.opcode() == 0 }
        assertTrue(await { device.storage.received.count { it.opcode() == 0 } >= polls + 2 })

        device.answering = false
        assertTrue(await { session.device.closed.value })
        assertFalse(link.pollThread.isAlive)
    }

    @Test
    fun refreshReadiesABoundDeviceRefusesAnUnboundOneAndPublishesAHaltedOne() {
        val bound = DeviceStandIn.attach(Mode.OS, "SN-1", true)
        val main = mainScreen(true, "SN-1")
        assertTrue(await { viewModel.authStatus.replayCache.lastOrNull() == ScanState.DONE })
        assertEquals(BootScreen.WAIT_OS_READY, viewModel.bootStatus.replayCache.last())

        bound.unplug()
        val unbound = DeviceStandIn.attach(Mode.OS, "SN-2", true)
        assertTrue(refreshUntil(main) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.device_not_bound) })
        assertEquals(listOf("SN-1"), viewModel.devices.value.map { it.serialNumber })

        val published = mutableListOf<HostInfo?>()
        val collecting = main.lifecycleScope.launch { viewModel.scanStatus.collect { published += it } }
        unbound.unplug()
        DeviceStandIn.attach(Mode.HALT, "SN-1", true)
        // The halted device's session is published again, for the device page to show it shut down.
        assertTrue(refreshUntil(main) { published.any { it != null && it.hasHaltInterface() } })
        collecting.cancel()
    }
}
