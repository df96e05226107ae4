package app.usb

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull
import SettingsProvider
import android.app.Application
import android.content.Context
import android.graphics.PointF
import android.hardware.usb.UsbManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.link.Link
import app.logging.LogSession
import app.logging.Logger2
import app.store.update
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

class ClientViewModel(application: Application) : AndroidViewModel(application) {

    private val dataStore = SettingsProvider.store()
    @JvmField
    val devicesFlow = MutableStateFlow<List<DeviceConfigEntry>>(ArrayList<DeviceConfigEntry>())
    @JvmField
    val devices = devicesFlow.asStateFlow()

    val scanStatus = MutableSharedFlow<HostInfo?>()
    val hostStatus = MutableSharedFlow<Boolean>()
    private var applicationRef: WeakReference<Any?> = WeakReference(null)

    private val commandChannel = OffsetCollector(dataStore.delegate.data, 8)
    // One replayed value, so first() reads the current status instead of waiting for the next one.
    val bootStatus = MutableSharedFlow<BootScreen>(1)
    val authStatus = MutableSharedFlow<ScanState>(1)
    private val eventChannel = OffsetCollector(SettingsProvider.store().delegate.data, 9)
    var isReady = true
    val sessions = ArrayList<HostInfo>()
    @JvmField
    var currentSession: HostInfo? = null

    var isStarted = false
    var logSession: LogSession? = null
    var link: Link? = null
    @JvmField
    var selectedIndex = -1

    private val refreshMutex = Mutex()

    init {
        android.util.Log.e("ClientViewModel", "init")
        bootStatus.tryEmit(BootScreen.HOME)
        authStatus.tryEmit(ScanState.NONE)
        viewModelScope.launch(block = LoadSettingsJob(this))
    }

    /**
     * authStatus replays one value, so this reads the latest status.
     */
    suspend fun checkAuthStatus(): Boolean {
        return when(authStatus.first()) {
            BootStatus.INIT_BOOT,
            BootStatus.HOST_AUTH_FAIL,
            BootStatus.USER_AUTH_FAIL,
            BootStatus.USER_AUTH_SUCCESS,
            BootStatus.FOUND_DEVICE,
            BootStatus.DONE -> true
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
            sessions.removeIf { s -> s.manager.closed.value }
            val selected = currentSession
            if (selected != null) {
                val alive = deviceList.values.any { d -> selected.manager.device.deviceId == d.deviceId }
                if (!alive) {
                    selected.manager.close()
                    currentSession = null
                }
            }

            if (currentSession?.manager?.closed?.value == true) {
                currentSession = null
            }

            // Close sessions whose USB device has been detached
            for (s in sessions) {
                if (deviceList.values.none { d -> s.manager.device.deviceId == d.deviceId }) {
                    s.manager.close()
                    viewModelScope.launch { ResetLoadingFlagJob(s) }
                }
            }
            // Detached sessions leave the list only after the loop above has closed them.
            sessions.removeIf { s -> deviceList.values.none { d -> s.manager.device.deviceId == d.deviceId } }
            if (deviceList.size == 0) {
                viewModelScope.launch(block = StateResetLoop(this))
            }

            // Sessions are matched to devices by deviceId. Each new device becomes the current
            // session, so when several appear at once, the last one in the map wins.
            for (d in deviceList.values) {
                val exists = sessions.any { s -> s.manager.device.deviceId == d.deviceId }
                if (!exists) {
                    logger.info("found device: " + "deviceId ${d.deviceId},productId ${d.productId}")
                    val manager = UsbDeviceManager(d, getApplication(), viewModelScope)
                    val session = HostInfo(manager, this)
                    sessions.add(session)
                    currentSession = session

                    viewModelScope.launch { ClearDeviceOnDetachJob(session, this@ClientViewModel) }
                    viewModelScope.launch(Dispatchers.Main, block = RefreshDeviceList(this))
                } else {
                    viewModelScope.launch(Dispatchers.Main, block = EmitCurrentDevice(this))
                }
            }
        }
    }

    /**
     * Unlike saveDevice, a failure here propagates to the caller.
     */
    suspend fun removeDevice(id: String) {
        Log.d("ClientViewModel", "Removing device: $id")
        update(dataStore, RemoveDeviceData(id, this))
    }

    suspend fun saveDevice(id: String) {
        try {
            Log.d("ClientViewModel", "Saving device: $id")
            update(dataStore, SaveDeviceJob(id))
        } catch (e: Exception) {
            Log.e("ClientViewModel", "Error saving device", e)
        }
    }

    suspend fun sendTouchEvent(point: PointF) {
        update(dataStore, SendTouchEventJob(point))
    }

    /** The main activity, weakly held; set by ClientAppMainActivity.onCreate. */
    var activityRef: WeakReference<com.fennetix.elvilio.client.app.ClientAppMainActivity>? = null

    /** Set by ClientAppMainActivity.onCreate. */
    var feedbackViews: util.FeedbackViews? = null

    /** Runs the main activity's updateMainPage when a device change asks for it. */
    var navigationHandler: (suspend () -> Unit)? = null

    /** The app settings store under the name LoadSettingsJob reads (`dataStore2.dataStore`). */
    val dataStore2 get() = unnamed.SettingsStore

    /** selectedIndex (the devices pager's page) under the name the device pager uses. */
    var state: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    /** The current session under the name the main screen reads. */
    val session get() = currentSession

    /** This view model under the name the main screen reads its devices by. */
    val deviceRepository get() = this

    /** bootStatus under the names the device screens emit into. */
    val navState get() = bootStatus
    val screenFlow get() = bootStatus

    /** The session each sync publishes (scanStatus), under the name the device page collects. */
    val currentSessionFlow get() = scanStatus

    /** True while the boot flow stands at WAIT_OS_READY: the device's OS is up. */
    val osReady: Flow<Boolean> get() = bootStatus.map { it == BootScreen.WAIT_OS_READY }

    /** The "autorun" setting (commandChannel), kept current by the collector launched in init. */
    var autoLaunchSystem = false

    /** The floating button's stored position (eventChannel); y == 0 means none stored yet. */
    @Suppress("UNCHECKED_CAST")
    val position: Flow<PointF> get() = eventChannel as Flow<PointF>

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { (commandChannel as Flow<Boolean>).collect { autoLaunchSystem = it } }
    }

    /**
     * Starts the host auth flow of the current device; RefreshDeviceSessionJob calls it for a
     * device that is neither U-disk, OS nor halted. A failure is logged, as refresh does.
     */
    suspend fun startAuthFlow(context: Context) {
        try {
            currentSession?.helper?.collectUiState()
        } catch (e: Exception) {
            logger.error(e.toString())
        }
    }

    // The add-device dialog's QR step (app/device/AddDeviceDialogFragment, AddDeviceAuthParts.kt).
    /** Add-device states that another screen reacts to. */
    enum class DeviceState { AWAITING_QR_SCAN }

    /** QR payloads read by the add-device dialog's scanner. */
    val resultFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val deviceStateChanges = MutableSharedFlow<app.device.DeviceStateChange>(extraBufferCapacity = 1)

    fun publishStateChange(state: DeviceState, context: app.device.DeviceStateContext) {
        deviceStateChanges.tryEmit(app.device.DeviceStateChange(state, context))
    }

    /** Published add-device states; the logger names who observes. */
    fun observeDeviceState(observer: app.common.BaseLogger): Flow<app.device.DeviceStateChange> = deviceStateChanges

    /** Each current session with its auth mode, handed to [action] as it comes. */
    fun observeDeviceAuth(
        observer: app.common.BaseLogger,
        action: suspend (Pair<HostInfo, Any?>) -> Unit,
    ): Flow<Pair<HostInfo, Any?>> =
        scanStatus.filterNotNull().map { session -> Pair<HostInfo, Any?>(session, session.device.authMode) }.onEach(action)

    /** QR auth info for a device: no QR auth service exists in the app, so the answer is always a failure. */
    suspend fun getQrCodeAuthInfo(deviceId: Any): app.device.QrCodeAuthInfo = app.device.QrCodeAuthInfo(false)

    /** Runtime permissions asked through the main screen (RECORD_AUDIO for the microphone). */
    val requestPermission = PermissionRequester(this)

    /** Set while the main screen is launching the device system screen; nothing sets it yet. */
    var isLaunching = false

    /** A new device awaits its USB permission (hostStatus: RefreshDeviceList emits true). */
    val pendingUsbPermission get() = hostStatus

    /** authStatus under the name the scan screens emit START_SCAN into. */
    val scanRequests get() = authStatus

    /** The current session under the name the bind-warning screen reads. */
    val includeUsbPermission get() = currentSession

    /**
     * Adds the device [id] (its serial) to the saved devices, as a bound host of this phone, and
     * waits until the device list holds its config. A failed save reaches the caller.
     */
    suspend fun loadHosts(id: String) {
        Log.d("ClientViewModel", "Loading hosts for: $id")
        update(dataStore, SaveDeviceJob(id))
        devices.first { list -> list.any { it.sn == id } }
    }

    companion object {
        val logger = Logger2("ViewModel")
    }
}
