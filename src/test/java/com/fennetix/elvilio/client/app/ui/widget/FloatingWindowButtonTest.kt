package com.fennetix.elvilio.client.app.ui.widget

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.fennetix.elvilio.client.app.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The floating-menu card button (J8): icon, text and tint from its attributes, clicks on the card, dimming while pressed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatingWindowButtonTest {
    private fun button(tint: String? = null): FloatingWindowButton {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fwb_text, "Back")
            .addAttribute(R.attr.fwb_icon, "@drawable/ic_device_back")
            .apply { if (tint != null) addAttribute(R.attr.fwb_icon_tint, tint) }
            .build()
        return FloatingWindowButton(RuntimeEnvironment.getApplication(), attrs)
    }

    private fun card(button: FloatingWindowButton) = button.getChildAt(0)

    @Test
    fun showsTheTextIconAndTintGivenByItsAttributes() {
        val tinted = button(tint = "#ff00ff00")
        val plain = button()

        assertEquals("Back", tinted.findViewById<TextView>(R.id.text_view)!!.text.toString())
        val icon = tinted.findViewById<ImageView>(R.id.icon_view)!!
        assertNotNull(icon.drawable)
        assertEquals(Color.GREEN, icon.imageTintList!!.defaultColor)
        assertNull(plain.findViewById<ImageView>(R.id.icon_view)!!.imageTintList)
    }

    @Test
    fun clickListenerFiresWhenTheCardIsTapped() {
        val button = button()
        var clicked: View? = null
        button.setOnClickListener { clicked = it }

        card(button).performClick()

        assertSame(card(button), clicked)
    }

    @Test
    fun cardDimsWhilePressedAndClearsOnRelease() {
        val button = button()
        val card = card(button)
        val now = SystemClock.uptimeMillis()

        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0x40000000, card.foregroundTintList!!.defaultColor)

        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, card.foregroundTintList!!.defaultColor)
    }
}
