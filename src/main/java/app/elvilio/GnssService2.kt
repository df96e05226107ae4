/*
 * Bridges device location to a binder client: it registers itself with the client when built, and
 * on startGnss it gathers fixes from either the Play services fused provider or the platform
 * LocationManager, sending each fix with a source label to the client on IO. startIfPermitted asks
 * for permission when neither fine nor coarse is granted, stops any running updates, then takes
 * the fused path while Play services are available and the fused flag is on. A failed fused
 * request clears that flag and switches to LocationManager. Every fix goes through reportLocation,
 * which also ends the pending timeout job, and stopGnss and close unregister both callbacks on the
 * main dispatcher.
 */
package app.elvilio

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import state.StateHolder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GnssService2(
    private val context: Context,
    private val binderClient: BinderClient,
    private val sessionScope: CoroutineScope,
    private val stateHolder: StateHolder,
) : BinderService, AutoCloseable {

    private val locationManager = context.getSystemService("location") as LocationManager
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Set once a request has been made on either path; stopAllUpdates only unregisters while it is
     * true.
     */
    private var isUpdatesRunning = false
    /**
     * The fused-provider timeout: after 10 s without a fix it falls back to LocationManager;
     * reportLocation cancels it on the first
     * location.
     */
    private var trackingJob: Job? = null
    /**
     * Milliseconds between updates, stored by startGnss before each start and used as both fused
     * intervals and as the LocationManager minTime.
     */
    private var locationIntervalMillis: Int = 1000

    /**
     * Only the newest location of each result is sent; earlier ones in the same batch are dropped.
     */
    private val fusedLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            if (location != null) {
                reportLocation(location, "FusedLocationProvider")
            } else {
                logger.warn("FusedLocationProvider (inner) onLocationResult: result is null - ")
            }
        }
    }

    // True when Google Play services are available on the device.
    private val isPermissionGranted = try {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    } catch (e: Exception) {
        false
    }

    /**
     * Cleared when the fused request fails, so later starts go straight to LocationManager until
     * `enabled` sets it back.
     */
    private var isFusedEnabled = isPermissionGranted

    /**
     * One listener serves gps, network and passive, so a single removeUpdates in stopAllUpdates
     * drops all three registrations.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            reportLocation(location, "LocationManager (n/a)")
        }
    }

    /**
     * The constructor does not wait for registration; it runs on IO in the session scope.
     */
    init {
        sessionScope.launch(Dispatchers.IO) {
            binderClient.registerService(this@GnssService2)
        }
    }

    suspend fun startIfPermitted() {
        // 0 is PackageManager.PERMISSION_GRANTED; either permission is enough to go on.
        val fineGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        val coarseGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
        if (!fineGranted && !coarseGranted) {
            // Suspends until the state holder's permission request, launched in sessionScope,
            // returns; a false answer ends the start without touching running updates.
            val granted = suspendCoroutine<Boolean> { continuation ->
                sessionScope.launch {
                    continuation.resume(stateHolder.requestLocationPermission())
                }
            }
            if (!granted) {
                logger.error("GNSS permission denied by user")
                return
            }
        }
        // Old callbacks are removed first, e.g. a startGnss(500) after startGnss(1000) replaces
        // the 1000 ms requests instead of adding to them.
        if (isUpdatesRunning) {
            stopAllUpdates()
        }
        // Only gps and network count here; passive alone does not allow a start, though
        // startLocationManagerUpdates also uses it.
        if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
            logger.error("No location providers are enabled (GPS or Network). Cannot start.")
            return
        }
        // With Play services, the fused request is made with a 10 s timeout (mended: platform
        // updates were launched at once next to it, and the timeout never ran).
        if (isPermissionGranted && isFusedEnabled) {
            // Launched before the request so it is already running when the first fix arrives;
            // reportLocation cancels it and clears the field.
            trackingJob = sessionScope.launch {
                fusedTimeout()
            }

            try {
                val interval = locationIntervalMillis.toLong()
                // Fastest and regular interval are equal; fixes may be batched for up to 9 s and
                // are skipped when the device moved less than 1 m.
                val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                    .setMinUpdateIntervalMillis(interval)
                    .setMaxUpdateDelayMillis(9000L)
                    .setMinUpdateDistanceMeters(1.0f)
                    .setWaitForAccurateLocation(true)
                    .build()

                // A cached fix, if any, is sent at once so the client gets a position before the
                // first live update.
                fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        reportLocation(location, "FusedLocationProvider (LastKnown)")
                    }
                }
                // Callbacks run on the main looper.
                fusedLocationClient.requestLocationUpdates(locationRequest, fusedLocationCallback, Looper.getMainLooper())
                    .addOnFailureListener {
                        // Fall back to the platform LocationManager when the fused provider fails.
                        isFusedEnabled = false
                        startLocationManagerUpdates()
                    }
                // Set as soon as the request is issued, before its task completes; a later failure
                // leaves it true while the fallback also sets it.
                isUpdatesRunning = true
            } catch (e: Exception) {
                logger.error("Exception on startFusedLocationUpdates.", e)
            }
        } else {
            startLocationManagerUpdates()
        }
    }

    /**
     * Registers the shared listener with each enabled provider among gps, network and passive,
     * then sends the newest cached fix or asks for one current fix. Any exception is logged and
     * ends the start there.
     */
    fun startLocationManagerUpdates() {
        try {
            val interval = locationIntervalMillis.toLong()
            val gpsEnabled = if (locationManager.isProviderEnabled("gps")) {
                logger.info("GPS_PROVIDER is enabled. Requesting updates.")
                locationManager.requestLocationUpdates("gps", interval, 1.0f, locationListener, Looper.getMainLooper())
                true
            } else {
                logger.warn("GPS_PROVIDER is disabled.")
                false
            }
            val networkEnabled = if (locationManager.isProviderEnabled("network")) {
                logger.info("NETWORK_PROVIDER is enabled. Requesting updates.")
                locationManager.requestLocationUpdates("network", interval, 1.0f, locationListener, Looper.getMainLooper())
                true
            } else {
                logger.warn("NETWORK_PROVIDER is disabled.")
                false
            }
            val passiveEnabled = if (locationManager.isProviderEnabled("passive")) {
                logger.info("PASSIVE_PROVIDER is enabled. Requesting updates.")
                locationManager.requestLocationUpdates("passive", interval, 1.0f, locationListener, Looper.getMainLooper())
                true
            } else {
                logger.warn("PASSIVE_PROVIDER is disabled.")
                false
            }
            // With no provider enabled, isUpdatesRunning keeps its old value and no fix is
            // requested.
            if (!gpsEnabled && !networkEnabled && !passiveEnabled) {
                logger.error("No location providers (GPS or Network) are enabled. Cannot start LocationManager.")
                return
            }
            isUpdatesRunning = true
            logger.info("LocationManager updates requested from available providers.")

            // The newest by fix time wins: a gps fix at time 1000 and a network fix at 5000 give
            // the network one.
            val lastLocation = listOfNotNull(
                locationManager.getLastKnownLocation("gps"),
                locationManager.getLastKnownLocation("network"),
                locationManager.getLastKnownLocation("passive"),
            ).maxByOrNull { it.time }

            if (lastLocation != null) {
                logger.info("Got LocationManager last known location.")
                reportLocation(lastLocation, "LocationManager (LastKnown)")
            } else {
                // Prefers gps, then network, then passive; at least one is enabled, since the
                // method returned otherwise.
                val provider = if (gpsEnabled) {
                    "gps"
                } else if (networkEnabled) {
                    "network"
                } else {
                    "passive"
                }

                // getCurrentLocation exists from API 30 and may deliver null when no fix could be
                // had; older versions use requestSingleUpdate.
                if (Build.VERSION.SDK_INT >= 30) {
                    locationManager.getCurrentLocation(provider, null, context.mainExecutor) { location ->
                        sessionScope.launch {
                            if (location != null) {
                                logger.info("LocationManager requestSingleUpdate (API 30+): location received.")
                                reportLocation(location, "LocationManager (SingleUpdate)")
                            } else {
                                logger.warn("LocationManager requestSingleUpdate (API 30+): location is null - ")
                            }
                        }
                    }
                } else {
                    locationManager.requestSingleUpdate(provider, object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            reportLocation(location, "LocationManager (SingleUpdate)")
                        }
                    }, Looper.getMainLooper())
                }
            }
        } catch (e: Exception) {
            logger.error("Exception on startLocationManagerUpdates.", e)
        }
    }

    /**
     * Sending is launched and not awaited, so callers on the main looper return at once.
     */
    fun reportLocation(location: Location, source: String) {
        trackingJob?.cancel()
        trackingJob = null
        sessionScope.launch(Dispatchers.IO) {
            binderClient.sendLocation(source, location)
        }
    }

    /**
     * The timeout job is always cancelled; removal only happens while updates are marked running,
     * and each removal has its own try so one failure does not skip the other.
     */
    fun stopAllUpdates() {
        trackingJob?.cancel()
        trackingJob = null
        if (isUpdatesRunning) {
            isUpdatesRunning = false
            try {
                fusedLocationClient.removeLocationUpdates(fusedLocationCallback)
            } catch (e: Exception) {
                logger.error("Error while stopping fusedLocationClient updates.", e)
            }
            try {
                locationManager.removeUpdates(locationListener)
            } catch (e: Exception) {
                logger.error("Error while stopping locationManager updates.", e)
            }
            logger.info("GNSS position updates stopped.")
        }
    }

    /**
     * The interval is stored before switching to Main, so startIfPermitted reads the new value.
     */
    override suspend fun startGnss(intervalMillis: Int) {
        logger.info("startGnss: $intervalMillis")
        this.locationIntervalMillis = intervalMillis
        withContext(Dispatchers.Main) {
            startIfPermitted()
        }
    }

    override suspend fun stopGnss() {
        logger.info("stopGnss")
        withContext(Dispatchers.Main) {
            stopAllUpdates()
        }
    }

    override fun interfaceDescriptor(): String = "com.fennetix.elvilio.gnss.IGeoCtrl"

    /**
     * ATOMIC start means the coroutine cannot be cancelled before it begins running, so
     * stopAllUpdates still runs if sessionScope is cancelled right after this launch.
     */
    override fun close() {
        // Does not wait. Stopping is launched on Main inside sessionScope.
        // Mended: started atomically, as close() cancels sessionScope right after; it left the listeners registered.
        sessionScope.launch(Dispatchers.Main, CoroutineStart.ATOMIC) { stopAllUpdates() }
    }

    companion object {
        /**
         * One logger shared by all instances; log exposes it to Java as a static field.
         */
        val logger = Logger("GnssService")

        @JvmField
        val log = logger

        /**
         * Static entry for Java callers that forwards to the instance method.
         */
        @JvmStatic
        suspend fun startIfPermitted(service: GnssService2) = service.startIfPermitted()
    }

    /**
     * These accessors expose private fields to code outside the class; only enabled can also
     * write.
     */
    internal val binderClientRef: BinderClient get() = binderClient

    /**
     * Delegates to the service's connectToPlugOs.
     */
    private suspend fun BinderClient.registerService(service: GnssService2) = service.connectToPlugOs()

    /**
     * Forwards to the client's reportLocationUpdate with the source label first.
     */
    private suspend fun BinderClient.sendLocation(source: String, location: Location) =
        reportLocationUpdate(source, location)

    /** The state the fused-provider timeout (LocationTimeoutTask phase 2) reads and changes. */
    val activeTrackingJob: Job? get() = trackingJob

    val updatesRunning: Boolean get() = isUpdatesRunning

    val fusedClient get() = fusedLocationClient

    val fusedCallback: LocationCallback get() = fusedLocationCallback

    /**
     * Writing false sends the next start to LocationManager; true only matters when Play services
     * were available, since the fused path also needs isPermissionGranted.
     */
    var enabled: Boolean
        get() = isFusedEnabled
        set(value) {
            isFusedEnabled = value
        }

    /** A fix delivered through a location event (TaggedHolder.onLocationEvent). */
    fun onLocation(location: Location, source: String) = reportLocation(location, source)
}
