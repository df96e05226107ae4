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
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one UsbDeviceManager. It handles permission checks, the permission request and the two
 * setup coroutines.
 */
public class UsbPermissionManager {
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

    /** helper (the device's auth flow) under the names the auth screens read. */
    public final AuthFlowController getController() {
        return this.helper;
    }

    public final AuthFlowController getAuthFlow() {
        return this.helper;
    }

    public final AuthFlowController getAuthenticator() {
        return this.helper;
    }

    /**
     * True while the device's session is open (not closed by a detach) and its OS link is up (its
     * vendor-specific interface, as the device page's CONNECTED state reads it); a device still
     * waiting to be unlocked or bound is not connected.
     */
    public final boolean isConnected() {
        return !((Boolean) this.device.closed.getValue()).booleanValue() && isSupportedDevice();
    }

    /** getSerialNumber under the name the main screen calls. */
    public final String deviceSn() {
        return getSerialNumber();
    }

    /** The device's id as the saved hosts know it: its serial number (AddHostCoroutine). */
    public final String deviceId() {
        return getSerialNumber();
    }

    /** helper under the names the bind screens read (the connection they refresh). */
    public final AuthFlowController getConnection() {
        return this.helper;
    }

    public final AuthFlowController getLocalRef() {
        return this.helper;
    }

    /** The device's info (its details: the OS session, null while none) for the feedback screen. */
    public final UsbDeviceManager getInfo() {
        return this.device;
    }

    /**
     * Sets the activation PIN the user chose after the bind warning on the device; true when the
     * device took it (auth task 8 of the device's session); false makes the screen ask again
     * (set_pwd_failed).
     */
    public final boolean setActivationPin(String pin) {
        return this.device.getCachedSession().run(8, pin.getBytes());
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
    public final Object requestPermission(Context context, W5.j continuation) {
        UsbManager usbManager = (UsbManager) context.getSystemService(UsbManager.class);
        U5.k permissionResult = new U5.k(W0.f_2.t(continuation));
        BroadcastReceiver broadcastReceiver = new PermissionResultReceiver(permissionResult, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fennetix.elvilio.REQUEST_DEVICE_PERMISSION_RESULT");
        int i = Build.VERSION.SDK_INT;
        // The registration path depends on the API level: 33 and up, 26 to 32, or older.
        if (i >= 33) {
            F.u_2.l(context, broadcastReceiver, intentFilter);
        } else if (i >= 26) {
            F.u_2.k(context, broadcastReceiver, intentFilter);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null);
        }
        // 67108864 is PendingIntent.FLAG_IMMUTABLE, and Android 12 and later require a mutability
        // flag. Request code 0 with the same action reuses one PendingIntent.
        usbManager.requestPermission(this.device.device, PendingIntent.getBroadcast(context, 0, new Intent("com.fennetix.elvilio.REQUEST_DEVICE_PERMISSION_RESULT"), 67108864));
        // This yields the suspend marker until the receiver resumes it with the permission state.
        Object result = permissionResult.a();
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        return result;
    }

    public final Object awaitDeviceSetup(Context context, W5.c_2 continuation) {
        UsbDeviceManager usbDeviceManager = this.device;
        E7.f_2 dispatcher = x7.G_2.a;
        E7.e_2 scheduler = E7.e_2.j;
        x7.Y_2 parentJob = (x7.Y_2) usbDeviceManager.scope.h.o(x7.s_2.i);
        x7.a0_2 jobContext = new x7.a0_2(parentJob);
        scheduler.getClass();
        Object c = x7.x_2.A(w1.a.c0(scheduler, jobContext), new OpenDeviceCoroutine(usbDeviceManager, context, null), continuation);
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        P5.F_2 unit = P5.F_2.a;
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
    public final Object awaitDeviceInit(Context context, W5.c_2 continuation) {
        MultiKindAdapter multiKindAdapter = new MultiKindAdapter(this.rootViewModel);
        UsbDeviceManager usbDeviceManager = this.device;
        E7.f_2 dispatcher = x7.G_2.a;
        E7.e_2 scheduler = E7.e_2.j;
        x7.Y_2 parentJob = (x7.Y_2) usbDeviceManager.scope.h.o(x7.s_2.i);
        x7.a0_2 jobContext = new x7.a0_2(parentJob);
        scheduler.getClass();
        Object c = x7.x_2.A(w1.a.c0(scheduler, jobContext), new SessionStarter2(usbDeviceManager, context, multiKindAdapter, null), continuation);
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        P5.F_2 unit = P5.F_2.a;
        if (c != coroutineSingletons)
        {
            c = unit;
        }
        if (c == coroutineSingletons) { return c; }
        return unit;
    }
}
