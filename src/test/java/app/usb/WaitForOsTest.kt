package app.usb

import androidx.navigation.fragment.NavHostFragment
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.MainActivity
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    private fun shown(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * SN-1 bound and attached with its OS up, its replies held back: the wait screen it brings up
     * (in the auth screens' host, MainActivity, as SessionStartTest opens it).
     */
    private fun waiting(): Pair<MainActivity, DeviceStandIn> {
        link.held = mutableListOf()
        val device = AppStarts.startBound(link).second
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(await { (shown(main) as? WaitForElviLioFragment)?.view != null })
        return main to device
    }

    @Test
    fun progressRunsUntilTheOsIsUpThenTheDeviceScreenOpens() {
        val (main, _) = waiting()
        val wait = shown(main) as WaitForElviLioFragment
        val progress = wait.binding.progressIndicator as LinearProgressIndicator
        assertTrue(await { progress.progress >= 3 })
        link.release()
        assertTrue(await { (shown(main) as? MainFragment)?.view != null })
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
