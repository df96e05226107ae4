package app.usb

import android.app.Application
import android.content.Context
import android.graphics.PointF
import android.hardware.usb.UsbManager
import android.util.Log
import android.view.WindowInsets
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.edit
import app.common.Logger2
import app.usb3.UsbDeviceManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.SettingsStore

class ClientViewModel(application: Application) : AndroidViewModel(application) {

    val dataStore = SettingsStore.dataStore
    val devicesFlow = MutableStateFlow<List<DeviceConfig>>(ArrayList<DeviceConfig>())
    val devices = devicesFlow.asStateFlow()

    val scanStatus = MutableSharedFlow<UsbPermissionManager?>()
    val hostStatus = MutableSharedFlow<Boolean>()
    var activityRef: WeakReference<Any?> = WeakReference(null)

    private val commandChannel = OffsetCollector(dataStore.data, 8)
    // One replayed value, so first() reads the current status instead of waiting for the next one.
    val bootStatus = MutableSharedFlow<BootScreen>(1)
    val authStatus = MutableSharedFlow<ScanState>(1)
    private val eventChannel = OffsetCollector(SettingsStore.dataStore.data, 9)
    var isReady = true
    val sessions = ArrayList<UsbPermissionManager>()
    var currentSession: UsbPermissionManager? = null

    /** The device OS is up once the boot flow reaches WAIT_OS_READY. */
    val osReady: Flow<Boolean> = bootStatus.map { it == BootScreen.WAIT_OS_READY }
    /** The "autorun" setting, kept current by the settings collector. */
    var autoLaunchSystem = false
    var isLaunching = false
    var navigationHandler: (suspend () -> Unit)? = null
    val requestPermission = PermissionRequester(this)

    var isStarted = false
    var selectedIndex = -1
    /** Root window insets of the main screens, published when their window attaches. */
    val windowInsetsFlow = MutableStateFlow<WindowInsets?>(null)

    private val refreshMutex = Mutex()

    init {
        android.util.Log.e("ClientViewModel", "init")
        bootStatus.tryEmit(BootScreen.HOME)
        authStatus.tryEmit(ScanState.NONE)
        viewModelScope.launch { runLoadSettingsJob(this@ClientViewModel) }
    }

    /**
     * Reads the latest auth status (authStatus replays one value).
     */
    suspend fun checkAuthStatus(): Boolean {
        return when(authStatus.first()) {
            ScanState.INIT_BOOT,
            ScanState.HOST_AUTH_FAIL,
            ScanState.USER_AUTH_FAIL,
            ScanState.USER_AUTH_SUCCESS,
            ScanState.FOUND_DEVICE,
            ScanState.DONE -> true
            else -> false
        }
    }

    /**
     * tryLock drops an overlapping call instead of queuing it, and the finally block releases the
     * lock even when the job throws.
     */
    suspend fun refresh(context: Context) {
        if (!refreshMutex.tryLock()) {
            logger.info("refresh: already running, skip this call")
            return
        }

        try {
            try {
                withContext(Dispatchers.IO) { RefreshDeviceSessionJob(this@ClientViewModel, context) }
            } catch (e: Exception) {
                logger.error(e.toString())
            }
        } finally {
            refreshMutex.unlock()
        }
    }

    fun syncDevices(context: Context) {
        // Holding the sessions lock keeps two overlapping syncs from both adding a session for the
        // same device.
        synchronized(sessions) {
            val usbManager = context.getSystemService(UsbManager::class.java)!!
            val deviceList = usbManager.getDeviceList()
            // Closed sessions are dropped before the current session is checked against the
            // attached devices.
            sessions.removeIf { s -> s.device.closed.value }
            val selected = currentSession
            if (selected != null) {
                val alive = deviceList.values.any { d -> selected.device.device.deviceId == d.deviceId }
                if (!alive) {
                    selected.device.close()
                    currentSession = null
                }
            }

            if (currentSession?.device?.closed?.value == true) {
                currentSession = null
            }

            // Close sessions whose USB device has been detached
            for (s in sessions) {
                if (deviceList.values.none { d -> s.device.device.deviceId == d.deviceId }) {
                    s.device.close()
                    viewModelScope.launch { ResetLoadingFlagJob(s) }
                }
            }
            // Detached sessions leave the list only after the loop above has closed them.
            sessions.removeIf { s -> deviceList.values.none { d -> s.device.device.deviceId == d.deviceId } }
            if (deviceList.size == 0) {
                viewModelScope.launch { StateResetLoop(this@ClientViewModel)() }
            }

            // Sessions are matched to devices by deviceId. Each new device becomes the current
            // session, so when several appear at once, the last one in the map wins.
            for (d in deviceList.values) {
                val exists = sessions.any { s -> s.device.device.deviceId == d.deviceId }
                if (!exists) {
                    logger.info("found device: " + "deviceId ${d.deviceId},productId ${d.productId}")
                    val manager = UsbDeviceManager(d, getApplication(), viewModelScope)
                    val session = UsbPermissionManager(manager, this)
                    sessions.add(session)
                    currentSession = session

                    viewModelScope.launch { ClearDeviceOnDetachJob(session, this@ClientViewModel) }
                    viewModelScope.launch(Dispatchers.Main) { RefreshDeviceList(this@ClientViewModel)() }
                } else {
                    viewModelScope.launch(Dispatchers.Main) { EmitCurrentDevice(this@ClientViewModel)() }
                }
            }
        }
    }

    /**
     * Starts the host auth flow of the current device; RefreshDeviceSessionJob calls it for a
     * device that is neither U-disk, OS nor halted.
     */
    suspend fun startAuthFlow(context: Context) {
        currentSession?.helper?.collectUiState()
    }

    /**
     * Unlike saveDevice, a failure here propagates to the caller.
     */
    suspend fun removeDevice(id: String) {
        Log.d("ClientViewModel", "Removing device: $id")
        dataStore.edit { RemoveDeviceData(id, this)(it) }
    }

    suspend fun saveDevice(id: String) {
        try {
            Log.d("ClientViewModel", "Saving device: $id")
            dataStore.edit { it[AppConfigKeys.boundedDevicesKey] = (it[AppConfigKeys.boundedDevicesKey] ?: emptySet()) + id }
        } catch (e: Exception) {
            Log.e("ClientViewModel", "Error saving device", e)
        }
    }

    suspend fun sendTouchEvent(point: PointF) {
        dataStore.edit {
            it[AppConfigKeys.floatingBtnXKey] = point.x
            it[AppConfigKeys.floatingBtnYKey] = point.y
        }
    }

    companion object {
        val logger = Logger2("ViewModel")
    }
}
