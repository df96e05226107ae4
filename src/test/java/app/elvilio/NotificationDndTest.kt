package app.elvilio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device's do-not-disturb (INotificationCtrl 4, setDoNotDisturb: its OS notification sync) and
 * vibrate (5, setVibrate: its client notification sync) as the phone follows them in a live session.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDndTest : PhoneServicesTest() {
    private fun dnd(on: Boolean) = deviceCalls { link.call(notificationCtrl!!, 4, on) }

    private fun vibrate(on: Boolean) = deviceCalls { link.call(notificationCtrl!!, 5, on) }

    @Test
    fun dndOffStopsTheDevicesForwardingAndTheClientSync() {
        session.start()
        assertTrue(session.await { device.notificationCtrl != null })
        dnd(true)
        vibrate(true)
        session.screen.pause().stop()
        assertTrue(session.await { device.forwarding.lastOrNull() == true })

        val forwarded = device.forwarding.size
        dnd(false)
        assertTrue(session.await { device.forwarding.size > forwarded && device.forwarding.last() == false })
        // The client sync went off with it: the next time the screen is left the device stays off.
        val stopped = device.forwarding.size
        session.screen.start().resume()
        session.screen.pause().stop()
        assertTrue(session.await { device.forwarding.size > stopped })
        assertEquals(false, device.forwarding.last())
    }
}
