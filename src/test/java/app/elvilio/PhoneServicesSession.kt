package app.elvilio

import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ClientApplication
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.DeviceStandIn
import standin.OsBinderLink
import standin.PhoneServicesDevice

/** A live session of the app with SN-1 (its OS up, the device screen open) for the phone-service tests. */
class PhoneServicesSession {
    val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    val viewModel get() = app.viewModel
    val device = PhoneServicesDevice(OsBinderLink()) { viewModel.currentSession?.device?.usbSession?.dispatcher?.dispatcher }
    lateinit var screen: ActivityController<ClientAppMainActivity>
    val main: ClientAppMainActivity get() = screen.get()

    /** Runs the main looper about as fast as the clock goes until [done] holds (at most ~20 s). */
    fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    fun idle(seconds: Long) = AppStarts.idle(seconds * 1000)

    /** Starts the session with SN-1 over [link] (the [device], or a link wrapping it). */
    fun start(link: DeviceStandIn.Link = device) {
        screen = AppStarts.startBound(link).first
        assertTrue(await { device.clipboardCtrl != null && device.gnssCtrl != null })
    }

    /**
     * The device's close, as its detach runs it: off the main thread, whose queue the close may wait on.
     * The device is unplugged then, and a session the screen's device sync opened on it again in the
     * meantime is closed by that sync once the device is gone.
     */
    fun close() {
        val device = viewModel.currentSession!!.device
        val closing = kotlin.concurrent.thread { device.close() }
        assertTrue(await { !closing.isAlive })
        // Only once closed: unplugged before, the screen's device sync would close it too and wait on
        // the lock the close holds while the close waits on the main queue.
        DeviceStandIn.of(device.device)?.unplug()
        assertTrue(await { synchronized(viewModel.sessions) { viewModel.sessions.isEmpty() } })
    }

    fun clear() = AppStarts.clearSession()
}

/** A phone-service test's start: the [session], its [device], cleared after each test. */
abstract class PhoneServicesTest {
    protected val session = PhoneServicesSession()
    protected val device = session.device

    @After
    fun clear() = session.clear()

    /** A call of the device on the app, made off the main thread, which the app needs to answer. */
    protected fun <T> deviceCalls(call: PhoneServicesDevice.() -> T): T {
        val done = CompletableFuture.supplyAsync { device.call() }
        assertTrue(session.await { done.isDone })
        return done.get()
    }
}
