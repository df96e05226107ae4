package com.fennetix.elvilio.client.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.usb.BootScreen
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.ui.fragment.LoadingFragment
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The nav-host screen: its fragment follows the view model's boot status. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun clear() = clearStores()

    /**
     * With no device attached the login screens send the status back to HOME as they start, so
     * each status is checked by the fragment it brought up. (INIT's bind warning needs a device
     * session to build its view: the bind issue's.)
     */
    @Test
    fun eachBootStatusShowsItsFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav = activity.findViewById<FragmentContainerView>(R.id.nav_host_fragment).findNavController()
        assertEquals(R.id.loading, nav.currentDestination!!.id)
        val created = ArrayList<Class<*>>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                created.add(f.javaClass)
            }
        }, true)

        for ((status, fragment) in listOf(
            BootScreen.ENTER_PIN to PinLoginFragment::class.java,
            BootScreen.ENTER_PATTERN to PatternLoginFragment::class.java,
            BootScreen.ENTER_PASSWORD to PasswordLoginFragment::class.java,
            BootScreen.WAIT_OS_READY to WaitForElviLioFragment::class.java,
            BootScreen.HOME to LoadingFragment::class.java,
        )) {
            created.clear()
            activity.viewModel.bootStatus.tryEmit(status)
            idle()
            assertEquals(status.name, fragment, created.firstOrNull())
        }
    }
}
