package com.fennetix.elvilio.client.app.ui

import android.app.Application
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fennetix.elvilio.client.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device settings screen (J19): its rows and back button bound from the layout, back closing it, insets padding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSettingsActivityTest {
    private fun open() = Robolectric.buildActivity(DeviceSettingsActivity::class.java).setup().get()

    @Test
    fun screenShowsTheSettingsLayoutWithItsRowsAndBackButtonBound() {
        val activity = open()
        val binding = activity.binding

        assertSame(binding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(R.id.btn_board_unit, binding.item1.id)
        assertEquals(R.id.btn_download_pic, binding.item2.id)
        assertEquals(R.id.cl_accessibility_setting, binding.item3.id)
        assertEquals(R.id.cl_screen_time, binding.item4.id)
        assertEquals(R.id.back_button, binding.backButton.id)
    }

    @Test
    fun backButtonClosesTheScreen() {
        val activity = open()

        activity.binding.backButton.performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun rootIsPaddedByTheSystemBars() {
        val root = open().binding.root
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 60, 7, 90)).build()

        ViewCompat.dispatchApplyWindowInsets(root, insets)

        assertEquals(listOf(5, 60, 7, 90), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
    }
}
