package app.usb;

import android.app.Application;
import android.media.AudioDeviceInfo;
import java.util.List;
import app.client.DispatchLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConfigRepository {
    public static final BootActivity Companion = new BootActivity();
    public final CoroutineScope coroutineScope;
    public final DeviceController deviceManager;
    public final MutableStateFlow<AudioDeviceInfo> mutableSelectedDeviceFlow;
    public final MutableStateFlow<List<AudioDeviceInfo>> mutableDevicesFlow;

    /**
     * The application argument is not stored. Only config is checked for null.
     */
    public ConfigRepository(Application application, CoroutineScope coroutineScope, DeviceController config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.coroutineScope = coroutineScope;
        this.deviceManager = config;
        // No device is selected until loading sets one.
        this.mutableSelectedDeviceFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableDevicesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.<AudioDeviceInfo>emptyList());
        // Launched last, so the loading coroutine receives this repository with every field
        // already assigned.
        BuildersKt.launch$default(coroutineScope, null, null, (s, c) -> LoadingCoroutineKt.loadAudioDevices(this, c), 3, null);
    }

    /** Saves a chosen output device (DispatchLambda kind 9); no choice (null) saves nothing. */
    public final Object handleSelectedDevice(AudioDeviceInfo device, Continuation<? super Unit> continuation) {
        if (device == null) {
            return Unit.INSTANCE;
        }
        return new DispatchLambda(9, this).emit(device, continuation);
    }
}
