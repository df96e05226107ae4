package app.usb;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConfigRepository {
    public static final BootActivity Companion = new BootActivity();
    public final m0.a coroutineScope;
    public final DeviceController deviceManager;
    public final MutableStateFlow mutableSelectedDeviceFlow;
    public final MutableStateFlow mutableDevicesFlow;
    /** mutableDevicesFlow under the name the callers read: the phone's audio output devices. */
    public final MutableStateFlow<java.util.List<android.media.AudioDeviceInfo>> devicesFlow;

    /**
     * The application argument is not stored. Only config is checked for null.
     */
    public ConfigRepository(Application application, m0.a coroutineScope, DeviceController config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.coroutineScope = coroutineScope;
        this.deviceManager = config;
        // No device is selected until loading sets one.
        this.mutableSelectedDeviceFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableDevicesFlow = StateFlowKt.MutableStateFlow(Q5.v_2.h);
        this.devicesFlow = this.mutableDevicesFlow;
        // Launched last, so the loading coroutine receives this repository with every field
        // already assigned.
        x7.x_2.s(coroutineScope, null, null, new LoadingCoroutine(this, null), 3);
    }

    /** The form DeviceController calls, with the view model's scope. */
    public ConfigRepository(Application application, kotlinx.coroutines.CoroutineScope coroutineScope, DeviceController config) {
        this(application, m0.a.of(coroutineScope), config);
    }

    /** The selected output device (an AudioDeviceInfo, or null), under the name the callers read. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<android.media.AudioDeviceInfo> getSelectedDeviceFlow() {
        return (MutableStateFlow<android.media.AudioDeviceInfo>) this.mutableSelectedDeviceFlow;
    }

    /** The phone's audio output devices under the name DeviceController reads (configFlow). */
    public final MutableStateFlow<java.util.List<android.media.AudioDeviceInfo>> getConfigFlow() {
        return this.devicesFlow;
    }

    /** A newly selected output: its choice is saved in the device's store (SaveAudioDeviceAction). */
    public final Object handleSelectedDevice(android.media.AudioDeviceInfo device, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        if (device == null) {
            return kotlin.Unit.INSTANCE;
        }
        return androidx.datastore.preferences.core.PreferencesKt.edit(this.deviceManager.getDeviceConfig().getStore(), new SaveAudioDeviceAction(device, null), (kotlin.coroutines.Continuation) continuation);
    }
}
