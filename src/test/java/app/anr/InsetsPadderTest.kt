package app.anr

import android.app.Application
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens' insets listener: system-bar insets become the view's padding and pass on unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsetsPadderTest {
    @Test
    fun systemBarsReplaceThePaddingAndImeInsetsAreIgnored() {
        val view = View(RuntimeEnvironment.getApplication()).apply { setPadding(100, 100, 100, 100) }
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
            .build()

        val passed = InsetsPadder(16).onApplyWindowInsets(view, insets)

        assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        assertSame(insets, passed)
    }
}
