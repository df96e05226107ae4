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
        // Launched last, so the loading coroutine receives this repository with every field
        // already assigned.
        x7.x_2.s(coroutineScope, null, null, new LoadingCoroutine(this, null), 3);
    }
}
