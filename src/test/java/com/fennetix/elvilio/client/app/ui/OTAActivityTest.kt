package com.fennetix.elvilio.client.app.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fennetix.elvilio.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OTA screen (J21): shows its layout and pads its main view by the system bars. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OTAActivityTest {
    @Test
    fun showsTheOtaLayoutAndPadsItsMainViewByTheSystemBars() {
        val activity = Robolectric.buildActivity(OTAActivity::class.java).setup().get()
        val main = activity.findViewById<View>(R.id.main)!!
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 24)).build()

        ViewCompat.dispatchApplyWindowInsets(main, insets)

        assertSame(main, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(listOf(0, 48, 0, 24), listOf(main.paddingLeft, main.paddingTop, main.paddingRight, main.paddingBottom))
    }
}
