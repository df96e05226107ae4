package app.elvilio

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.stream.StreamSize
import app.usb3.ElviLioSession
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.MainActivity
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.OsBinderLink

/**
 * The live screen's surface takes the device screen's size: the size the device's stream decodes
 * to becomes the session's screen size, and the surface is fitted to it.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenSizeTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val link = OsBinderLink()

    @After
    fun clear() = AppStarts.clearSession()

    @Test
    fun surfaceTakesTheDeviceScreensAspect() {
        AppStarts.startBound(link)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        var fragment: MainFragment? = null
        assertTrue(AppStarts.awaitClock {
            val host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = (host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.takeIf { it.view != null }
            fragment != null
        })
        val session: ElviLioSession = app.viewModel.currentSession!!.device.usbSession!!
        // The system hands the surface view its surface; the decoder starts on it.
        val view = fragment!!.requireView().findViewById<SurfaceView>(R.id.main_surface_view)
        val surface = Surface(SurfaceTexture(0))
        val holder = object : SurfaceHolder by view.holder {
            override fun getSurface() = surface
        }
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(holder) }
        assertTrue(AppStarts.awaitClock { session.videoDecoder?.codec != null })
        // The decoder reports the size of the device's stream, as a platform H.264 decoder does
        // from the stream (Robolectric's codec reports only the format it was configured with).
        val device = Size(720, 1600)
        val format = mapOf<String, Any>(MediaFormat.KEY_MIME to MediaFormat.MIMETYPE_VIDEO_AVC,
            MediaFormat.KEY_WIDTH to device.width, MediaFormat.KEY_HEIGHT to device.height)
        ReflectionHelpers.callInstanceMethod<Any>(MediaCodec::class.java, session.videoDecoder!!.codec, "postEventFromNative",
            ClassParameter.from(Int::class.java, 1), ClassParameter.from(Int::class.java, 4),
            ClassParameter.from(Int::class.java, 0), ClassParameter.from(Any::class.java, format))
        assertTrue(AppStarts.awaitClock { session.screenSizeFlow.value == device })
        // The surface keeps the device screen's aspect and fills its parent on one side.
        val parent = view.parent as View
        assertTrue(AppStarts.awaitClock { view.layoutParams.width > 0 && view.layoutParams.height > 0 })
        val (w, h) = view.layoutParams.width to view.layoutParams.height
        assertTrue(abs(w.toFloat() / h - device.width.toFloat() / device.height) < 0.01f)
        assertTrue(w <= parent.width && h <= parent.height)
        assertTrue(w >= parent.width - 1 || h >= parent.height - 1)
    }

    /** The stream's size: the safe area fitted into 1080x1920, turned as the area is. */
    @Test
    fun safeAreaFitsInto1080By1920() {
        val max = Size(1080, 1920)
        // Larger: scaled down keeping the aspect, sides even.
        assertEquals(Size(1080, 1920), StreamSize.fitInside(Size(1440, 2560), max))
        assertEquals(Size(1080, 1800), StreamSize.fitInside(Size(1440, 2402), max))
        // Landscape fits into 1920x1080.
        assertEquals(Size(1920, 1080), StreamSize.fitInside(Size(2560, 1440), max))
        // Smaller is kept, not scaled up.
        assertEquals(Size(720, 1600), StreamSize.fitInside(Size(720, 1600), max))
    }
}
