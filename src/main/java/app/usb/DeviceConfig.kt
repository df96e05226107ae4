package app.usb

import android.app.Application
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DeviceConfig(
    viewModel: ClientViewModel,
    application: Application,
    val sn: String,
) {
    /** sn under the name the device list and screens read. */
    @JvmField
    val serialNumber: String = sn

    companion object {
        /**
         * These strings are the keys stored on disk; renaming one orphans values already saved
         * under the old name.
         */
        @JvmField val USB_NAME_KEY: Preferences.Key<String> = stringPreferencesKey("usb_name")
        @JvmField val SKU_KEY: Preferences.Key<String> = stringPreferencesKey("sku")
        @JvmField val ANDROID_SN_KEY: Preferences.Key<String> = stringPreferencesKey("android_sn")
        @JvmField val MUTE_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("mute")
        @JvmField val FLOAT_BUTTON_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("floatButton")
        @JvmField val SHARE_FOLDER_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("shareFolder")
        @JvmField val CAMERA_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("camera")
        @JvmField val CLIPBOARD_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("clipboard")
        private val FLOATING_WINDOW_SHOW_MUTE_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_mute")
        private val FLOATING_WINDOW_SHOW_NAV_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_nav")
        private val FLOATING_WINDOW_SHOW_SHUTDOWN_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_shutdown")
        private val FLOATING_WINDOW_SHOW_REBOOT_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_reboot")
        private val FLOATING_WINDOW_SHOW_SCREENSHOT_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_screenshot")
        private val FLOATING_WINDOW_SHOW_BACK_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_back")
        private val FLOATING_WINDOW_SHOW_SHARE_FOLDER_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("floating_window_show_sharefolder")
        private val SHARED_FOLDER_ROOT_KEY: Preferences.Key<String> =
            stringPreferencesKey("shared_folder_root")
        @JvmField val SELECTED_AUDIO_DEVICE_KEY: Preferences.Key<String> =
            stringPreferencesKey("selected_audio_device")
        @JvmField val ANDROID_ID_KEY: Preferences.Key<String> = stringPreferencesKey("android_id")

        /** The floating-window flags under the names of their edit lambdas (PopupModeHandler). */
        @JvmField val FLAG_V_KEY = FLOATING_WINDOW_SHOW_MUTE_KEY
        @JvmField val FLAG_H_KEY = FLOATING_WINDOW_SHOW_NAV_KEY
        @JvmField val FLAG_T_KEY = FLOATING_WINDOW_SHOW_SHUTDOWN_KEY
        @JvmField val FLAG_U_KEY = FLOATING_WINDOW_SHOW_REBOOT_KEY
        @JvmField val FLAG_Q_KEY = FLOATING_WINDOW_SHOW_SCREENSHOT_KEY
        @JvmField val FLAG_S_KEY = FLOATING_WINDOW_SHOW_BACK_KEY
        @JvmField val FLAG_R_KEY = FLOATING_WINDOW_SHOW_SHARE_FOLDER_KEY

        /** The shared folder's root under the names its writers and readers use. */
        @JvmField val SHARED_FOLDER_KEY = SHARED_FOLDER_ROOT_KEY
        @JvmField val URI_KEY = SHARED_FOLDER_ROOT_KEY
        @JvmField val USB_DEVICE_KEY = SHARED_FOLDER_ROOT_KEY
        @JvmField val REMOVED_KEY = SHARED_FOLDER_ROOT_KEY

        /** The share-folder switch under the name SetToggleCoroutine writes. */
        @JvmField val TOGGLE_KEY = SHARE_FOLDER_KEY
    }

    /**
     * DataStore allows only one active instance per file, so every config with the same sn shares
     * the registered store instead of opening its own.
     */
    val store: DataStore<Preferences> = synchronized(unnamed.DataStoreRegistry.lock) {
        val storesMap: ConcurrentHashMap<String, DataStore<Preferences>> =
            unnamed.DataStoreRegistry.stores
        var dataStore: DataStore<Preferences>? = storesMap.get(sn)
        if (dataStore == null) {
            val newStore: DataStore<Preferences> =
                c0.e_2.a(unnamed.DataStoreSource(application, 0, sn))
            // putIfAbsent keeps whichever store was registered first; the new one is used only if
            // none was.
            val raceDataStore: DataStore<Preferences>? = storesMap.putIfAbsent(sn, newStore)
            if (raceDataStore != null) {
                dataStore = raceDataStore
            } else {
                dataStore = newStore
            }
        }
        // Not null here: every path above assigns dataStore.
        dataStore!!
    }

    /**
     * These are the values observers see before anything is emitted; floatButton alone starts
     * true.
     */
    val usbNameState: MutableStateFlow<String> = MutableStateFlow("")
    val usbName: StateFlow<String> = usbNameState.asStateFlow()
    val androidSnState: MutableStateFlow<String> = MutableStateFlow("")
    val androidSn: StateFlow<String> = androidSnState.asStateFlow()
    val skuState: MutableStateFlow<String> = MutableStateFlow("")
    val sku: StateFlow<String> = skuState.asStateFlow()
    private val sharedFolderRootState: MutableStateFlow<String> = MutableStateFlow("")
    val floatButtonState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val floatButton: StateFlow<Boolean> = floatButtonState.asStateFlow()
    val shareFolderState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val shareFolder: StateFlow<Boolean> = shareFolderState.asStateFlow()
    val cameraState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val camera: StateFlow<Boolean> = cameraState.asStateFlow()
    /**
     * Receives this while construction is still running, so properties declared below
     * (clipboardState, audioDeviceFlows) are still null at this point.
     */
    val deviceManager = DeviceManager(
        application = application,
        scope = viewModel.viewModelScope,
        deviceConfig = this
    )
    val deviceController = DeviceController(
        application = application,
        scope = viewModel.viewModelScope,
        deviceConfig = this
    )
    @JvmField
    val clipboardState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val clipboard: StateFlow<Boolean> = clipboardState.asStateFlow()

    /** deviceController under the name the screens read. */
    @JvmField
    val controller = deviceController

    /** floatButton under the name the floating button reads. */
    val floatButtonVisible get() = floatButton

    /** The store under the names the screens read. */
    val storage get() = store
    val dataStore get() = store

    /** The shared folder's root as loaded by UiStateUpdater (USB_DEVICE_KEY). */
    val usbDeviceName get() = sharedFolderRootState

    /**
     * Reads store.data, so it must stay declared after store; initializers run top to bottom.
     */
    private val audioDeviceFlows: FloatingWindowConfig = FloatingWindowConfig(
        IndicatorSpec(store.data, 1),
        IndicatorSpec(store.data, 2),
        IndicatorSpec(store.data, 3),
        IndicatorSpec(store.data, 4),
        IndicatorSpec(store.data, 5),
        IndicatorSpec(store.data, 6),
        IndicatorSpec(store.data, 7)
    )

    /** The view model this config belongs to (the constructor's viewModel), for entry's connection state. */
    private val ownerViewModel: ClientViewModel = viewModel

    /**
     * The floating menu's per-device settings under the names its layout tasks read
     * (GridVisibilityTask, LayoutDirectionTask, ButtonGridUpdateTask), each a Flow<Boolean> that
     * reads true until switched off. The code names a main button, three option buttons and a
     * secondary grid; matched to the menu's buttons by the "show" flag whose action each runs
     * (FloatingWindowClickListener), in click-action order:
     * first option = back (FLOATING_WINDOW_SHOW_BACK), second = sleep/shutdown (SHOW_SHUTDOWN),
     * third = sleep variant/reboot (SHOW_REBOOT), secondary grid = the navigation keys
     * (SHOW_NAV). Mute, screenshot and share folder have no button in the menu.
     */
    inner class FloatingSettings {
        @Suppress("UNCHECKED_CAST")
        val showFirstOption: kotlinx.coroutines.flow.Flow<Boolean> =
            audioDeviceFlows.showBack as kotlinx.coroutines.flow.Flow<Boolean>
        @Suppress("UNCHECKED_CAST")
        val showSecondOption: kotlinx.coroutines.flow.Flow<Boolean> =
            audioDeviceFlows.showShutdown as kotlinx.coroutines.flow.Flow<Boolean>
        @Suppress("UNCHECKED_CAST")
        val showThirdOption: kotlinx.coroutines.flow.Flow<Boolean> =
            audioDeviceFlows.showReboot as kotlinx.coroutines.flow.Flow<Boolean>
        @Suppress("UNCHECKED_CAST")
        val showSecondaryGrid: kotlinx.coroutines.flow.Flow<Boolean> =
            audioDeviceFlows.showNav as kotlinx.coroutines.flow.Flow<Boolean>
    }

    val floatingSettings = FloatingSettings()

    /**
     * The floating menu's show/hide-window state (FloatingWindowRefreshTask hands each value to
     * DispatchLambda kind 4, which sets the toggle button's icon and label). The code does not
     * name its source; taken as the stored floatButton setting, the one Boolean the menu's toggle
     * (click action 3, ToggleFloatingWindowTask) writes.
     */
    inner class EventHub {
        val events: kotlinx.coroutines.flow.Flow<Boolean> get() = floatButton
    }

    val eventHub = EventHub()

    /**
     * The configs the floating window lays itself out for (FloatingWindowCollectTask; A7.u_2 kind 7
     * starts the grid and label tasks for each). The code does not say what else would emit; taken
     * as this config, once.
     */
    val windowEvents: kotlinx.coroutines.flow.Flow<DeviceConfig> get() = kotlinx.coroutines.flow.flowOf(this)

    /**
     * This device's entry among the connected sessions: executor is its connection state
     * (FloatingButtonCollector colours the floating button's icon by it): true while the view
     * model's current session is this device's (same serial number) and not closed, else false.
     */
    inner class Entry {
        val executor: kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.flow {
            val session = ownerViewModel.currentSession
            if (session != null && session.serialNumber == sn) {
                emitAll(session.device.closed.map { closed -> !closed })
            } else {
                emit(false)
            }
        }
    }

    val entry = Entry()

    init {
        Log.e("DeviceConfig", "init: $sn")
        // Placed after every property so the launched block sees a fully initialized config.
        CoroutineScope(E7.e_2.j).launch(block = UiStateUpdater(this))
    }

    /**
     * Emits once for each route device whose type matches and that is also in devicesFlow; nothing
     * is emitted when none match.
     */
    suspend fun selectAudioDevice(type: Int) {
        for (device in deviceController.routeState.value) {
            if (type == device.type && deviceController.session.devicesFlow.value.contains(device)) {
                deviceController.session.selectedDeviceFlow.emit(device)
            }
        }
    }

    suspend fun setAndroidSn(value: String) {
        Log.w("DeviceConfig", "setAndroidSn: $value")
        // Persist first, then publish: if edit throws, the in-memory state is left unchanged.
        store.edit { preferences ->
            preferences[ANDROID_SN_KEY] = value
        }
        androidSnState.emit(value)
    }

    suspend fun setCamera(enabled: Boolean) {
        store.edit { preferences ->
            preferences[CAMERA_KEY] = enabled
        }
        cameraState.emit(enabled)
    }

    suspend fun setClipboard(enabled: Boolean) {
        store.edit { preferences ->
            preferences[CLIPBOARD_KEY] = enabled
        }
        clipboardState.emit(enabled)
    }

    suspend fun setFloatButton(enabled: Boolean) {
        store.edit { preferences ->
            preferences[FLOAT_BUTTON_KEY] = enabled
        }
        floatButtonState.emit(enabled)
    }

    suspend fun setMute(muted: Boolean) {
        // Routing is touched only when the requested value differs from the controller's current
        // stateFlow value.
        if (deviceController.stateFlow.value != muted) {
            Log.e("DeviceConfig", "setMute: $muted")
            deviceController.setSpeakerRoute(muted)
        }
    }

    suspend fun setShareFolderAvailable(enabled: Boolean) {
        Log.e("DeviceConfig", "setShareFolderAvailable: $enabled")
        store.edit { preferences ->
            preferences[SHARE_FOLDER_KEY] = enabled
        }
        shareFolderState.emit(enabled)
    }

    suspend fun setSku(value: String) {
        Log.w("DeviceConfig", "setSku: $value")
        store.edit { preferences ->
            preferences[SKU_KEY] = value
        }
        skuState.emit(value)
    }

    suspend fun setUsbName(value: String) {
        store.edit { preferences ->
            preferences[USB_NAME_KEY] = value
        }
        usbNameState.emit(value)
    }

    /** The device's stored settings as they change (the device info screen shows its name from them). */
    inner class Info {
        fun observe(): kotlinx.coroutines.flow.Flow<Preferences> = store.data
    }

    val info = Info()

    /** sn under the name the add-host step matches a session's device id against. */
    val deviceId: String get() = sn

    /** setUsbName under the name the add-host step gives the device the user's name by. */
    suspend fun setHostName(value: String) = setUsbName(value)

    /** The Android id of the device's OS, stored as the add-host step learns it (beside androidSn). */
    suspend fun setAndroidId(value: String) {
        store.edit { preferences ->
            preferences[ANDROID_ID_KEY] = value
        }
    }
}
