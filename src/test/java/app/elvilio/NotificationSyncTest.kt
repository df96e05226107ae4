package app.elvilio

import android.app.Notification
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device's notifications on the phone while its screen is left, during a live session. */
@RunWith(RobolectricTestRunner::class)
class NotificationSyncTest : PhoneServicesTest() {
    private val notifications get() = shadowOf(session.app.getSystemService(NotificationManager::class.java))

    private fun startedWithSync(client: Boolean) {
        session.start()
        assertTrue(session.await { device.notificationCtrl != null })
        deviceCalls { notificationSync(true, client) }
        // The device screen is left.
        session.screen.pause().stop()
    }

    @Test
    fun deviceNotificationsShowOnThePhoneWhileTheDeviceScreenIsLeft() {
        startedWithSync(client = true)
        assertTrue(session.await { device.forwarding.lastOrNull() == true })

        deviceCalls { post("n1", "com.example.mail", "New mail") }
        assertEquals("New mail", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        deviceCalls { cancel("n1") }
        assertTrue(notifications.allNotifications.isEmpty())

        deviceCalls { post("n2", "com.example.mail", "Second mail") }
        // Back on the device screen: the phone's copies go and the device stops forwarding.
        session.screen.start().resume()
        assertTrue(session.await { device.forwarding.lastOrNull() == false })
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun clientSyncOffKeepsTheDeviceFromForwarding() {
        startedWithSync(client = false)
        assertTrue(session.await { device.forwarding.isNotEmpty() })
        assertEquals(listOf(false), device.forwarding.toList())
    }
}
