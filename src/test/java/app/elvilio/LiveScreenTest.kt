package app.elvilio

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.connection.UsbConnection
import app.usb3.ElviLioSession
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import com.fennetix.elvilio.client.app.ui.widget.FloatingWindowButton
import device.FragmentName
import device.MainAction
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.DeviceStandIn
import standin.OsBinderLink

/**
 * The live device screen, from the app's start with a bound device whose OS is up. It opens in the
 * main screen's device part, whose nav host follows the boot screens; the main screen hands touches
 * to the device screen's interceptor.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val viewModel get() = app.viewModel
    private val link = OsBinderLink()
    private lateinit var screen: ActivityController<ClientAppMainActivity>
    private lateinit var device: DeviceStandIn
    private lateinit var fragment: MainFragment
    private val session: ElviLioSession get() = viewModel.currentSession!!.device.usbSession!!

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    /** Opens the device screen of SN-1, bound and attached with its OS up, once its session runs. */
    private fun openLiveScreen() {
        link.held = mutableListOf()
        AppStarts.startBound(link).let { screen = it.first; device = it.second }
        // The wait for the device OS shows the main screen's device part as it ticks; the device
        // screen opens once the OS answers and the session runs.
        assertTrue(await { screen.get().binding.systemLayout.isVisible })
        link.release()
        assertTrue(await { (AppStarts.shown(screen.get()) as? MainFragment)?.also { fragment = it } != null })
        assertTrue(await { session.videoDecoder != null })
    }

    /** The system hands the screen's SurfaceView its surface. */
    private fun createSurface(): Surface {
        val view = fragment.requireView().findViewById<SurfaceView>(R.id.main_surface_view)
        val surface = Surface(SurfaceTexture(0))
        val holder = object : SurfaceHolder by view.holder {
            override fun getSurface() = surface
        }
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(holder) }
        return surface
    }

    /** A [mime] decoder that passes its input through, each input kept in [decoded]. */
    private fun passThrough(mime: String, decoded: MutableList<List<Byte>>) =
        ShadowMediaCodec.addDecoder(mime, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output ->
            decoded.add(ByteArray(input.remaining()).also { input.duplicate().get(it) }.toList())
            output.put(input)
        })

    /** The payloads of the device's received commands with [id]. */
    private fun commands(id: Int) = link.commands.filter { it.first == id }.map { it.second }

    @Test
    fun deviceScreenStreamsIntoTheSurface() {
        // The codecs pass their input through; what reaches each decoder and the AudioTrack is kept.
        val decoded = CopyOnWriteArrayList<List<Byte>>()
        passThrough("video/avc", decoded)
        passThrough("audio/mp4a-latm", decoded)
        val played = CopyOnWriteArrayList<List<Byte>>()
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.add(data.toList()) }
        ShadowAudioTrack.addAudioDataListener(listener)
        try {
            openLiveScreen()
            createSurface()
            // The decoder starts on the surface and asks the device to record H.264.
            assertTrue(await { commands(UsbConnection.RECORD).isNotEmpty() })
            assertEquals(listOf(VideoCodec.H264.ordinal.toByte()), commands(UsbConnection.RECORD)[0].toList())
            assertTrue(session.videoDecoder!!.codec != null)
            // Then the device's audio is asked for (command 6, [1]).
            assertTrue(await { commands(6).any { it.toList() == listOf<Byte>(1) } })
            // A video frame (pts, flags, then the H.264 payload) reaches the decoder and is rendered.
            val nal = byteArrayOf(0, 0, 0, 1, 0x65, 7, 8, 9)
            link.send(UsbConnection.RECORD, ByteBuffer.allocate(12 + nal.size).order(ByteOrder.LITTLE_ENDIAN).putLong(4242).putInt(0).put(nal).array())
            assertTrue(await { nal.toList() in decoded && session.videoDecoder!!.metrics.renderPts == 4242L })
            // An audio frame of the stream asked for with command 6 (16-byte header, then ADTS + AAC) is played.
            val aac = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, 0x80.toByte(), 0x01, 0x7F, 0xFC.toByte(), 1, 2, 3)
            link.send(6, ByteBuffer.allocate(16 + aac.size).order(ByteOrder.LITTLE_ENDIAN).putLong(77).putInt(0).putInt(aac.size).put(aac).array())
            // The decoder gets it without its 7-byte ADTS header; its output goes to the AudioTrack.
            val payload = aac.copyOfRange(7, aac.size).toList()
            assertTrue(await { payload in decoded && payload in played })
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener)
            ShadowMediaCodec.clearCodecs()
        }
    }

    @Test
    fun framesSentBackToBackAreEachDecodedOnce() {
        val decoded = CopyOnWriteArrayList<List<Byte>>()
        passThrough("video/avc", decoded)
        try {
            openLiveScreen()
            createSurface()
            assertTrue(await { commands(UsbConnection.RECORD).isNotEmpty() })
            val decoder = session.videoDecoder!!
            // More frames than the decoder has free input buffers, read while its callbacks wait on
            // the main thread: the rest wait in the frame queue.
            val free = decoder.pendingInputBuffers.size
            val frames = (0 until free + 6).map { byteArrayOf(0, 0, 0, 1, 0x41, it.toByte()).toList() }
            frames.forEachIndexed { i, nal ->
                link.send(UsbConnection.RECORD, ByteBuffer.allocate(12 + nal.size).order(ByteOrder.LITTLE_ENDIAN).putLong(i + 1L).putInt(0).put(nal.toByteArray()).array())
            }
            // The app's reader takes them without the main thread.
            assertTrue((1..2000).any { Thread.sleep(5); decoder.metrics.videoRecvPts == frames.size.toLong() })
            assertTrue(decoder.pendingInputBuffers.isEmpty())
            assertTrue(await { decoded.size >= frames.size })
            AppStarts.idle(200)
            assertEquals(frames, decoded.filter { it in frames })
        } finally {
            ShadowMediaCodec.clearCodecs()
        }
    }

    @Test
    fun surfaceTakesTheDeviceScreensAspect() {
        openLiveScreen()
        val view = fragment.requireView().findViewById<SurfaceView>(R.id.main_surface_view)
        createSurface()
        // The decoder has started: its start reports the format it was configured with.
        assertTrue(await { session.videoDecoder?.codec != null && session.screenSizeFlow.value != Size(0, 0) })
        // Then it reports the size of the device's stream, as a platform H.264 decoder does
        // from the stream (Robolectric's codec reports only the format it was configured with).
        val device = Size(720, 1600)
        val format = mapOf<String, Any>(MediaFormat.KEY_MIME to MediaFormat.MIMETYPE_VIDEO_AVC,
            MediaFormat.KEY_WIDTH to device.width, MediaFormat.KEY_HEIGHT to device.height)
        ReflectionHelpers.callInstanceMethod<Any>(MediaCodec::class.java, session.videoDecoder!!.codec, "postEventFromNative",
            ClassParameter.from(Int::class.java, 1), ClassParameter.from(Int::class.java, 4),
            ClassParameter.from(Int::class.java, 0), ClassParameter.from(Any::class.java, format))
        assertTrue(await { session.screenSizeFlow.value == device })
        // The surface keeps the device screen's aspect and fills its parent on one side.
        val parent = view.parent as View
        assertTrue(await { view.layoutParams.width > 0 && view.layoutParams.height > 0 })
        val (w, h) = view.layoutParams.width to view.layoutParams.height
        assertTrue(abs(w.toFloat() / h - device.width.toFloat() / device.height) < 0.01f)
        assertTrue(w <= parent.width && h <= parent.height)
        assertTrue(w >= parent.width - 1 || h >= parent.height - 1)
    }

    @Test
    fun touchesReachTheDeviceNormalisedWithTheirPointers() {
        openLiveScreen()
        assertTrue(await { session.touchInjector != null && fragment.pageIndex > 0 })
        val touch = screen.get()::dispatchTouchEvent
        val w = fragment.pageIndex
        val h = fragment.pageCount
        // A point at [fx, fy] of the surface, in the activity's coordinates, and what the device should get.
        fun at(fx: Float, fy: Float) = MotionEvent.PointerCoords().apply {
            x = fragment.pageWidthPx + (w * fx).toInt().toFloat()
            y = fragment.pageHeightPx + (h * fy).toInt().toFloat()
        }
        fun norm(fx: Float, fy: Float) = listOf((w * fx).toInt().toFloat() / w, (h * fy).toInt().toFloat() / h)
        val t = SystemClock.uptimeMillis()
        val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
        touch.invoke(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, arrayOf(at(0.5f, 0.25f)), 0, 0, 1f, 1f, 0, 0, 0, 0))
        // A two-finger move sends every pointer; the second one, new to the device, begins there.
        touch.invoke(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props, arrayOf(at(0.25f, 0.5f), at(0.75f, 0.125f)), 0, 0, 1f, 1f, 0, 0, 0, 0))
        // The queued samples go to the device within the 30 ms flush.
        assertTrue(await { commands(ControlStreamer.TOUCH_COMMAND).sumOf { it.size } >= 3 * ControlStreamer.SAMPLE_SIZE })
        val samples = ByteBuffer.wrap(commands(ControlStreamer.TOUCH_COMMAND).reduce { a, b -> a + b }).order(ByteOrder.LITTLE_ENDIAN)
        val sent = List(3) { samples.long; val id = samples.get().toInt(); Triple(id, listOf(samples.float, samples.float), TouchPhase.values()[samples.get().toInt()]) }
        assertEquals(listOf(
            Triple(0, norm(0.5f, 0.25f), TouchPhase.BEGIN),
            Triple(0, norm(0.25f, 0.5f), TouchPhase.MOVE),
            Triple(1, norm(0.75f, 0.125f), TouchPhase.BEGIN),
        ), sent)
    }

    @Test
    fun floatingButtonSnapsSavesAndItsMenuDrivesTheDevice() {
        openLiveScreen()
        val button = fragment.floatingButton
        val frame = button.binding.frame
        assertTrue(await { button.isVisible && !button.hitRect.isEmpty })
        fun touch(action: Int, x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            screen.get().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        // A drag released in the right half snaps the button to the right edge and saves its place.
        val (x, y) = button.hitRect.centerX().toFloat() to button.hitRect.centerY().toFloat()
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_MOVE, button.width * 0.7f, y + 40)
        touch(MotionEvent.ACTION_UP, button.width * 0.7f, y + 40)
        val right = button.width - frame.width - 6f
        assertTrue(await { runBlocking { viewModel.position.first() }.x == right })
        assertEquals(frame.y, runBlocking { viewModel.position.first() }.y)
        assertEquals(false, button.binding.window.ltr.value)
        // Released in the left half, it snaps to the left edge.
        touch(MotionEvent.ACTION_DOWN, button.hitRect.exactCenterX(), button.hitRect.exactCenterY())
        touch(MotionEvent.ACTION_MOVE, button.width * 0.3f, y)
        touch(MotionEvent.ACTION_UP, button.width * 0.3f, y)
        assertTrue(await { runBlocking { viewModel.position.first() }.x == 6f })
        assertEquals(true, button.binding.window.ltr.value)
        // A tap opens the menu.
        touch(MotionEvent.ACTION_DOWN, button.hitRect.exactCenterX(), button.hitRect.exactCenterY())
        touch(MotionEvent.ACTION_UP, button.hitRect.exactCenterX(), button.hitRect.exactCenterY())
        val window = button.binding.window
        assertTrue(await { window.isVisible && window.isEnabled })
        // Back, home and recents reach the device as key events (command 29, the key's ordinal).
        for (id in listOf(R.id.bt_growth_plan, R.id.bt_mdm_instruct, R.id.bt_mdm_mall)) window.findViewById<FloatingWindowButton>(id).binding.root.performClick()
        assertTrue(await { commands(29).size == 3 })
        assertEquals(setOf(0, 1, 2), commands(29).map { ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN).int }.toSet())
        // The toggle flips the device's floating-button setting; sleep shuts the device down (power code 2).
        val config = FloatingWindow.deviceConfigOf(window)!!
        val shown = config.floatButton.value
        window.findViewById<FloatingWindowButton>(R.id.bt_mdm_onlline).binding.root.performClick()
        assertTrue(await { config.floatButton.value != shown })
        window.findViewById<FloatingWindowButton>(R.id.bt_settings).binding.root.performClick()
        assertTrue(await { link.services.powerCodes.toList() == listOf(2) })
        // A tap outside the menu closes it.
        button.binding.clickArea.performClick()
        assertTrue(await { !window.isVisible })
        // Reset (the menu's item 0) marks the view model not ready and leaves for the start.
        window.findViewById<FloatingWindowButton>(R.id.bt_co_admin).binding.root.performClick()
        assertTrue(await { !viewModel.isReady })
    }

    @Test
    fun recreatedScreenStreamsAgainWithItsMenu() {
        openLiveScreen()
        val before = fragment
        screen.recreate()
        assertTrue(await { (AppStarts.shown(screen.get()) as? MainFragment)?.also { fragment = it } !== before })
        assertTrue(fragment.floatingButton.onItemClickListener != null)
        assertTrue(await { session.videoDecoder != null && session.touchInjector != null })
    }

    @Test
    fun theDeviceScreenReachedAfterADetachDoesNotCrash() {
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            openLiveScreen()
            // The sessions closed as a detach closes them and the device gone: none is current, and
            // the device part waits for a device again.
            AppStarts.closeSessions()
            device.unplug()
            assertTrue(await { viewModel.currentSession == null && AppStarts.shown(screen.get()) is WaitForElviLioFragment })
            // The wait's move on to the device screen lands now (as when it was under way at the detach).
            val wait = AppStarts.shown(screen.get()) as WaitForElviLioFragment
            var shownAgain = false
            wait.parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    shownAgain = shownAgain || f is MainFragment
                }
            }, false)
            wait.performAction(MainAction.ShowFragment(FragmentName.DeviceHome))
            AppStarts.idle(100)
            assertTrue(shownAgain)
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun leavingTheScreenStopsTheStreamAndReleasesTheDecoder() {
        openLiveScreen()
        createSurface()
        assertTrue(await { commands(UsbConnection.RECORD).isNotEmpty() })
        val decoder = session.videoDecoder!!
        // The screen stays on while it shows.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()!!
        assertTrue(wakeLock.isHeld)
        screen.pause().stop()
        assertTrue(await { session.videoDecoder == null })
        assertFalse(wakeLock.isHeld)
        assertNull(decoder.codec)
        assertTrue(decoder.stopped)
        assertNull(session.touchInjector)
    }
}
