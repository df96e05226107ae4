package app.elvilio

import android.location.Location
import android.location.LocationManager
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's location lent to the device during a live session: the device starts and stops it. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest : PhoneServicesTest() {
    private val locations get() = shadowOf(session.app.getSystemService(LocationManager::class.java))

    @Before
    fun gps() = locations.setProviderEnabled("gps", true)

    private fun fix(latitude: Double) = Location("gps").apply {
        this.latitude = latitude
        longitude = 11.5
        time = System.currentTimeMillis()
    }

    /** With the location permission granted: the session started, the device's updates asked for, and a fix at [latitude]. */
    private fun startedWithFix(latitude: Double) {
        shadowOf(session.app).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        session.start()
        deviceCalls { startGnss(1000) }
        locations.simulateLocation(fix(latitude))
    }

    @Test
    fun locationUpdatesReachTheDeviceUntilItStopsThem() {
        startedWithFix(48.1)
        assertTrue(session.await { device.fixes.any { it.latitude == 48.1 && it.longitude == 11.5 } })

        deviceCalls { stopGnss() }
        assertTrue(locations.getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun refusedPermissionStartsNoUpdates() {
        session.start()
        val started = CompletableFuture.supplyAsync { device.startGnss(1000) }
        assertTrue(session.await { shadowOf(session.main).lastRequestedPermission != null })
        val request = shadowOf(session.main).lastRequestedPermission
        session.main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        assertTrue(session.await { started.isDone })
        assertTrue(locations.getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun closingTheSessionRemovesTheListeners() {
        startedWithFix(48.2)
        assertTrue(session.await { device.fixes.isNotEmpty() })
        session.close()
        assertTrue(session.await { locations.getLocationUpdateListeners().isEmpty() })
    }
}
