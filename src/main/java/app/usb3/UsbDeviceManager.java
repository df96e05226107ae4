package app.usb3;

import A7.W_2;
import A7.k0_2;

import U5.h_2;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import app.auth.AuthMode;
import app.elvilio.EngineLaunchCoroutine;
import app.elvilio.PayloadCodec;

import x7.Y_2;
import x7.m0_2;
import x7.s_2;
import x7.x_2;

public final class UsbDeviceManager {
    public static final W0.c_2 logTag = new W0.c_2("UsbDevice");
    public UdiskConnection udiskConnection;
    public ElviLioSession usbSession;
    public final C7.c_2 scope;
    public final UsbDevice device;
    /** device under the names the screens and EventHandler read. */
    public final UsbDevice usbDevice;
    public final UsbDevice deviceInfo;
    /**
     * usbSession under the name the screens and tasks read (a field, so Kotlin's `.session` reads it
     * and not getSession()); every write of usbSession writes it too.
     */
    public ElviLioSession session;
    public final Application application;
    public final k0_2<Boolean> closed;
    public final k0_2<Boolean> readyState;
    public final k0_2<Boolean> connectingState;
    public PasswordAuthFlow cachedSession;
    public AuthMode state;

    public UsbDeviceManager(UsbDevice usbDevice, Application application, m0.a parentScope) {
        this.device = usbDevice;
        this.usbDevice = usbDevice;
        this.deviceInfo = usbDevice;
        this.application = application;
        Boolean initial = Boolean.FALSE;
        this.connectingState = W_2.c(Boolean.TRUE);
        this.state = AuthMode.INVALID;
        this.closed = W_2.c(initial);
        this.readyState = W_2.c(Boolean.TRUE);
        h_2 parentContext = parentScope.h;
        this.scope = x_2.b(parentContext.v(new m0_2((Y_2) parentContext.o(s_2.i))));
        x_2.s(parentScope, null, null, new EngineLaunchCoroutine(this, null, 1), 3);
    }

    /** The form ClientViewModel calls, with its viewModelScope as the parent scope. */
    public UsbDeviceManager(UsbDevice usbDevice, Application application, kotlinx.coroutines.CoroutineScope parentScope) {
        this(usbDevice, application, m0.a.of(parentScope));
    }

    public static void logUdiskOnlyMode() {
        Log.e("UsbDevice", "enter udisk only mode", new RuntimeException());
    }

    public final void close() {
        synchronized (this) {
            if (((Boolean) this.closed.getValue()).booleanValue()) {
                return;
            }
            x_2.f(this.scope);
            x_2.w(new EngineLaunchCoroutine(this, null, 2));
            synchronized (this) {
                PasswordAuthFlow passwordAuthFlow = this.cachedSession;
                if (passwordAuthFlow != null) {
                    passwordAuthFlow.channel.close();
                }
                this.cachedSession = null;
                ElviLioSession elviLioSession = this.usbSession;
                if (elviLioSession != null) {
                    elviLioSession.close();
                }
                this.usbSession = null;
                this.session = null;
            }
            synchronized (this) {
                PasswordAuthFlow passwordAuthFlow = this.cachedSession;
                if (passwordAuthFlow != null) {
                    passwordAuthFlow.channel.close();
                }
                this.cachedSession = null;
                UdiskConnection connection = this.udiskConnection;
                if (connection != null) {
                    connection.close2();
                }
                this.udiskConnection = null;
            }
            this.closed.j(null, Boolean.TRUE);
        }
    }

    public final PayloadCodec getSession() {
        UdiskConnection udiskConnection = this.udiskConnection;
        if (udiskConnection != null) {
            return udiskConnection;
        }
        ElviLioSession elviLioSession = this.usbSession;
        if (elviLioSession == null) {
            throw new IllegalStateException("Session not initialized");
        }
        return elviLioSession;
    }

    public final PasswordAuthFlow getCachedSession() {
        if (this.cachedSession == null) {
            synchronized (this) {
                if (((Boolean) this.closed.getValue()).booleanValue()) {
                    throw new IllegalStateException("Already closed");
                }
                if (this.udiskConnection != null) {
                    this.cachedSession = new PasswordAuthFlow(this, this.application);
                } else {
                    if (this.usbSession == null) {
                        throw new IllegalStateException("Session not initialized");
                    }
                    this.cachedSession = new PasswordAuthFlow(this, this.application);
                }
            }
        }
        return this.cachedSession;
    }

    /** logTag under the name SessionStarter2 reads (ElviLioDeviceManager.LOG). */
    public static final W0.c_2 LOG = logTag;

    /** state under the name the device screens read (authMode). */
    public final AuthMode getAuthMode() {
        return this.state;
    }

    /** The attached device's id, as the device screens read it (deviceId). */
    public final int getDeviceId() {
        return this.device.getDeviceId();
    }

    /** The OS session, or null while none is open (usbSession; getSession throws instead). */
    public final ElviLioSession getElviLioSession() {
        return this.usbSession;
    }

    /** The auth session (getCachedSession) under the names the auth screens call. */
    public final PasswordAuthFlow activeDevice() {
        return getCachedSession();
    }

    public final PasswordAuthFlow activeClient() {
        return getCachedSession();
    }

    /** close under the name the device screens call. */
    public final void release() {
        close();
    }

    /** The device's name: what its open session reads from it, else the USB product name. */
    public final String getName() {
        PayloadCodec open = this.udiskConnection != null ? this.udiskConnection : this.usbSession;
        return open != null ? open.name() : this.device.getProductName();
    }

    /** hasPermission2 under the name OpenDeviceCoroutine calls. */
    public final boolean hasPermission(Context context) {
        return hasPermission2(context);
    }

    public final boolean hasPermission2(Context context) {
        return context.getSystemService(UsbManager.class).hasPermission(this.device);
    }

    /** The auth session (getCachedSession) under the name the restore screen calls. */
    public final PasswordAuthFlow openClient() {
        return getCachedSession();
    }

    /** The attached U-disk (the device before its OS runs), or null when none is open. */
    public final UdiskConnection currentDisk() {
        return this.udiskConnection;
    }

    /**
     * The device's display info for the main screen: a holder whose target is the display Size the
     * OS session reports (screenSizeFlow); null while no OS session is open.
     */
    public final app.device.MultiKindAdapter getInfo() {
        ElviLioSession elviLioSession = this.usbSession;
        if (elviLioSession == null) {
            return null;
        }
        return new app.device.MultiKindAdapter(-1, elviLioSession.screenSizeFlow.getValue());
    }

    /**
     * The device's details as the feedback screen tests them: its OS session (whose logs can go
     * with a report), or null while none is open.
     */
    public final ElviLioSession getDetails() {
        return this.usbSession;
    }

    /**
     * The device's Android serial and id as the add-host screen stores them. The device hands them
     * over in the native auth library's exchange, which is not part of this build, so there are
     * none (null): the add-host screen then falls back to the device id.
     */
    public final AndroidInfo getAndroidInfo() {
        return null;
    }
}
