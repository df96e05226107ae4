/*
 * Construction blocks until SensorConfigSender.start returns the initial AccelerometerState, then
 * starts a thread named "Sensor" running runDecodeLoop. registerProximity attaches a listener that
 * fills the shared SensorReadings. close stops and joins the thread before unregistering
 * listeners.
 */
package app.elvilio

import android.content.Context
import android.hardware.SensorManager
import app.device.UsbChannel
import kotlinx.coroutines.runBlocking

class SensorMonitor(context: Context, private val elviLioDevice: UsbChannel, metrics: StreamStats) : AutoCloseable {
    private val sensorInfo: SensorReadings = SensorReadings()
    var state: AccelerometerState = AccelerometerState()

    /** The readings the [SensorListener]s fill. */
    @JvmField val metrics: SensorReadings = sensorInfo

    /** The device connection, as [SensorConfigSender] reads it. */
    val usbTransport: UsbChannel get() = elviLioDevice
    private val thread: Thread
    private var accelListener: SensorListener? = null
    private var gyroListener: SensorListener? = null
    private var proximityListener: SensorListener? = null
    private var hallProximityListener: SensorListener? = null
    private var tempListener: SensorListener? = null
    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    @Volatile private var isClosed = false

    init {
        // If start returns null, the !! throws NullPointerException and construction fails before
        // the thread starts.
        state = runBlocking { SensorConfigSender.start(this@SensorMonitor)!! }
        thread = Thread(::runDecodeLoop)
        thread.setName("Sensor")
        thread.start()
    }

    fun registerProximity() {
        // 8 is the proximity sensor type
        val sensor = sensorManager.getDefaultSensor(8) ?: return
        // maxRange is recorded before registration and stays set even if registration fails.
        sensorInfo.maxRange = sensor.maximumRange
        proximityListener = SensorListener(this, 4)
        // 20 ms sampling period
        if (!sensorManager.registerListener(proximityListener, sensor, 20000)) {
            // When registration fails, proximityListener is left null, so close has nothing to
            // unregister for it.
            proximityListener = null
        }
    }

    @Synchronized
    override fun close() {
        // The isClosed flag makes repeated close calls do nothing, and @Synchronized serializes
        // concurrent callers.
        if (!isClosed) {
            isClosed = true
            thread.interrupt()
            // Joining waits for the decode thread to exit before any listener is removed.
            thread.join()
            accelListener?.let {
                sensorManager.unregisterListener(it)
                accelListener = null
            }
            gyroListener?.let {
                sensorManager.unregisterListener(it)
                gyroListener = null
            }
            proximityListener?.let {
                sensorManager.unregisterListener(it)
                proximityListener = null
            }
        }
    }

    private fun runDecodeLoop() {
    }
}
