package app.usb

import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.DeviceStandIn
import standin.OsBinderLink

/**
 * The wait for the device OS, from the app's start with a bound device: the progress runs while the
 * OS comes up, then the device screen opens; a failure goes back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class WaitForOsTest {
    private val link = OsBinderLink()

    @After
    fun clear() = AppStarts.clearSession()

    /** The progress counter is process-wide (the main activity's companion); a wait left before keeps its count. */
    @Before
    fun freshProgress() {
        ClientAppMainActivity.activeSessions = 0
    }

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    /**
     * SN-1 bound and attached with its OS up, its replies held back: the wait screen it brings up
     * (in the main screen's device part), once the app waits on the device's OS (a reply held).
     */
    private fun waiting(): Pair<ClientAppMainActivity, DeviceStandIn> {
        link.held = mutableListOf()
        val (screen, device) = AppStarts.startBound(link)
        val main = screen.get()
        assertTrue(await { AppStarts.shown(main) is WaitForElviLioFragment && link.held!!.isNotEmpty() })
        return main to device
    }

    @Test
    fun progressRunsUntilTheOsIsUpThenTheDeviceScreenOpens() {
        val (main, _) = waiting()
        val wait = AppStarts.shown(main) as WaitForElviLioFragment
        val progress = wait.binding.progressIndicator as LinearProgressIndicator
        assertTrue(await { progress.progress >= 3 })
        link.release()
        assertTrue(await { AppStarts.shown(main) is MainFragment })
    }

    @Test
    fun deviceHaltingDuringTheWaitGoesBackToTheMainScreen() {
        val (main, device) = waiting()
        device.plug(DeviceStandIn.Mode.HALT, true)
        assertTrue(await { shadowOf(main).peekNextStartedActivity() != null })
        val back = shadowOf(main).nextStartedActivity
        assertEquals(ClientAppMainActivity::class.java.name, back.component!!.className)
    }
}
