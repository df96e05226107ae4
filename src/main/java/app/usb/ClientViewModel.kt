package app.usb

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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ClientViewModel(application: Application) : AndroidViewModel(application) {

    private val dataStore = SettingsProvider.store()
    private val devicesFlow = MutableStateFlow(ArrayList<DeviceConfigEntry>())
    val devices = devicesFlow.asStateFlow()

    val scanStatus = MutableSharedFlow<BootStatus>()
    val hostStatus = MutableSharedFlow<BootStatus>()
    private var applicationRef: WeakReference<Any?> = WeakReference(null)

    private val commandChannel = OffsetCollector(dataStore.delegate.data, 8)
    val bootStatus = MutableSharedFlow<BootStatus>(0)
    val authStatus = MutableSharedFlow<BootStatus>(0)
    private val eventChannel = OffsetCollector(SettingsProvider.store().delegate.data, 9)
    var isReady = true
    private val sessions = ArrayList<HostInfo>()
    private var currentSession: HostInfo? = null

    var isStarted = false
    var logSession: LogSession? = null
    var link: Link? = null
    var selectedIndex = -1

    private val refreshMutex = Mutex()

    init {
        android.util.Log.e("ClientViewModel", "init")
        viewModelScope.launch(block = LoadSettingsJob(this))
    }

    /**
     * authStatus keeps no replay, so this suspends until the next status is emitted rather than
     * reading the latest one.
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
                withContext(Dispatchers.IO, RefreshDeviceSessionJob(this, context))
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
            val usbManager = context.getSystemService(UsbManager::class.java)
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
                    viewModelScope.launch(block = ResetLoadingFlagJob(s))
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

                    viewModelScope.launch(block = ClearDeviceOnDetachJob(session, this))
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

    companion object {
        private val logger = Logger2("ViewModel")
    }
}
