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
import kotlinx.coroutines.launch

class DeviceConfig(
    viewModel: ClientViewModel,
    application: Application,
    val sn: String,
) {
    companion object {
        /**
         * These strings are the keys stored on disk; renaming one orphans values already saved
         * under the old name.
         */
        private val USB_NAME_KEY: Preferences.Key<String> = stringPreferencesKey("usb_name")
        private val SKU_KEY: Preferences.Key<String> = stringPreferencesKey("sku")
        private val ANDROID_SN_KEY: Preferences.Key<String> = stringPreferencesKey("android_sn")
        private val MUTE_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("mute")
        private val FLOAT_BUTTON_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("floatButton")
        private val SHARE_FOLDER_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("shareFolder")
        private val CAMERA_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("camera")
        private val CLIPBOARD_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("clipboard")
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
        private val SELECTED_AUDIO_DEVICE_KEY: Preferences.Key<Int> =
            intPreferencesKey("selected_audio_device")
    }

    /**
     * DataStore allows only one active instance per file, so every config with the same sn shares
     * the registered store instead of opening its own.
     */
    private val store: DataStore<Preferences> = synchronized(unnamed.DataStoreRegistry.lock) {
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
    private val usbNameState: MutableStateFlow<String> = MutableStateFlow("")
    val usbName: StateFlow<String> = usbNameState.asStateFlow()
    private val androidSnState: MutableStateFlow<String> = MutableStateFlow("")
    val androidSn: StateFlow<String> = androidSnState.asStateFlow()
    private val skuState: MutableStateFlow<String> = MutableStateFlow("")
    val sku: StateFlow<String> = skuState.asStateFlow()
    private val sharedFolderRootState: MutableStateFlow<String> = MutableStateFlow("")
    private val floatButtonState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val floatButton: StateFlow<Boolean> = floatButtonState.asStateFlow()
    val muteState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val mute: StateFlow<Boolean> = muteState.asStateFlow()
    private val cameraState: MutableStateFlow<Boolean> = MutableStateFlow(false)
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
    private val clipboardState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val clipboard: StateFlow<Boolean> = clipboardState.asStateFlow()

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
        muteState.emit(enabled)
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
}
