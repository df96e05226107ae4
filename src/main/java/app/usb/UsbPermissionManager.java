package app.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import app.device.MultiKindAdapter;
import app.support.UsbDeviceSupport;
import app.usb3.UsbDeviceManager;
import app.elvilio.OpenDeviceCoroutine;
import app.elvilio.SessionStarter2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Wraps one UsbDeviceManager. It handles permission checks, the permission request and the two
 * setup coroutines.
 */
public final class UsbPermissionManager {
    public final AuthFlowController helper;
    public final UsbDeviceManager device;
    public final ClientViewModel rootViewModel;

    public UsbPermissionManager(UsbDeviceManager usbDeviceManager, ClientViewModel clientViewModel) {
        Intrinsics.checkNotNullParameter(clientViewModel, "rootViewModel");
        this.device = usbDeviceManager;
        this.rootViewModel = clientViewModel;
        this.helper = new AuthFlowController(usbDeviceManager, clientViewModel);
    }

    /**
     * From Android 10, UsbDevice.getSerialNumber throws SecurityException without USB permission.
     * Call this only after permission is granted.
     */
    public final String getSerialNumber() {
        String serialNumber = this.device.device.getSerialNumber();
        Intrinsics.checkNotNull(serialNumber);
        return serialNumber;
    }

    public final boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.device.hasPermission2(context);
    }

    /**
     * Returns true at the first interface whose name equals the marker. A device with no
     * interfaces gives false.
     */
    public final boolean hasHaltInterface() {
        boolean z = false;
        UsbDevice device2 = this.device.device;
        Intrinsics.checkNotNullParameter(device2, "device");
        int interfaceCount = device2.getInterfaceCount();
        int i = 0;
        while (true) {
            if (i < interfaceCount) {
                UsbInterface it = device2.getInterface(i);
                Intrinsics.checkNotNullExpressionValue(it, "getInterface(...)");
                if (Intrinsics.areEqual(it.getName(), "HaltHaltHaltHalt")) {
                    z = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        return z;
    }

    public final boolean isSupportedDevice() {
        return UsbDeviceSupport.isSupportedDevice(this.device.device);
    }

    /**
     * The receiver is registered before the request is sent, so the reply cannot arrive unheard.
     */
    public final Object requestPermission(Context context, Continuation<? super Boolean> continuation) {
        UsbManager usbManager = (UsbManager) context.getSystemService(UsbManager.class);
        SafeContinuation<Boolean> permissionResult = new SafeContinuation<>(IntrinsicsKt.intercepted((Continuation<Boolean>) continuation));
        BroadcastReceiver broadcastReceiver = new PermissionResultReceiver(permissionResult, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fennetix.elvilio.REQUEST_DEVICE_PERMISSION_RESULT");
        int i = Build.VERSION.SDK_INT;
        // The registration path depends on the API level: 33 and up, 26 to 32, or older.
        if (i >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else if (i >= 26) {
            context.registerReceiver(broadcastReceiver, intentFilter, 0);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null);
        }
        // 67108864 is PendingIntent.FLAG_IMMUTABLE, and Android 12 and later require a mutability
        // flag. Request code 0 with the same action reuses one PendingIntent.
        usbManager.requestPermission(this.device.device, PendingIntent.getBroadcast(context, 0, new Intent("com.fennetix.elvilio.REQUEST_DEVICE_PERMISSION_RESULT"), 67108864));
        // This yields the suspend marker until the receiver resumes it with the permission state.
        Object result = permissionResult.getOrThrow();
        return result;
    }

    public final Object awaitDeviceSetup(Context context, Continuation<? super Unit> continuation) {
        UsbDeviceManager usbDeviceManager = this.device;
        CoroutineContext scheduler = Dispatchers.getIO();
        Job parentJob = (Job) usbDeviceManager.scope.getCoroutineContext().get(Job.Key);
        Job jobContext = JobKt.Job(parentJob);
        Object c = BuildersKt.withContext(scheduler.plus(jobContext), new OpenDeviceCoroutine(usbDeviceManager, context, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any finished result collapses to unit. The suspend marker is passed through so the
        // caller resumes later.
        if (c != coroutineSingletons)
        {
            c = unit;
        }
        if (c == coroutineSingletons)
        {
            return c;
        }
        return unit;
    }

    /**
     * This follows the same pattern as awaitDeviceSetup, with a new MultiKindAdapter on every
     * call.
     */
    public final Object awaitDeviceInit(Context context, Continuation<? super Unit> continuation) {
        MultiKindAdapter multiKindAdapter = new MultiKindAdapter(this.rootViewModel);
        UsbDeviceManager usbDeviceManager = this.device;
        CoroutineContext scheduler = Dispatchers.getIO();
        Job parentJob = (Job) usbDeviceManager.scope.getCoroutineContext().get(Job.Key);
        Job jobContext = JobKt.Job(parentJob);
        Object c = BuildersKt.withContext(scheduler.plus(jobContext), new SessionStarter2(usbDeviceManager, context, multiKindAdapter, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (c != coroutineSingletons)
        {
            c = unit;
        }
        if (c == coroutineSingletons) { return c; }
        return unit;
    }
}
