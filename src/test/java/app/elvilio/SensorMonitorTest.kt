package app.elvilio

import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The session's sensor monitor: the phone's proximity readings during a live session. */
@RunWith(RobolectricTestRunner::class)
class SensorMonitorTest : PhoneServicesTest() {
    private val sensors get() = shadowOf(session.app.getSystemService(SensorManager::class.java))
    private val monitor get() = session.viewModel.currentSession?.device?.usbSession?.channel

    @Test
    fun proximityReadingsReachTheMonitorUntilTheSessionCloses() {
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        sensors.addSensor(proximity)
        session.start()
        assertTrue(session.await { sensors.listeners.isNotEmpty() })
        val readings = monitor!!.metrics
        assertEquals(5f, readings.maxRange)

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(3f)).build())
        assertEquals(3f, readings.proximity)

        session.close()
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun withoutAProximitySensorTheMonitorStartsWithNoListener() {
        session.start()
        assertTrue(session.await { monitor != null })
        assertTrue(sensors.listeners.isEmpty())
        assertEquals(0f, monitor!!.metrics.maxRange)
    }
}
