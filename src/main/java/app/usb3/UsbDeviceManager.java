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
    public final Application application;
    public final k0_2 closed;
    public final k0_2 readyState;
    public final k0_2 connectingState;
    public PasswordAuthFlow cachedSession;
    public AuthMode state;

    public UsbDeviceManager(UsbDevice usbDevice, Application application, m0.a parentScope) {
        this.device = usbDevice;
        this.application = application;
        Boolean initial = Boolean.FALSE;
        this.connectingState = W_2.c(initial);
        this.state = AuthMode.INVALID;
        this.closed = W_2.c(initial);
        this.readyState = W_2.c(Boolean.TRUE);
        h_2 parentContext = parentScope.h;
        this.scope = x_2.b(parentContext.v(new m0_2((Y_2) parentContext.o(s_2.i))));
        x_2.s(parentScope, null, null, new EngineLaunchCoroutine(this, null, 1), 3);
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

    public final boolean hasPermission2(Context context) {
        return context.getSystemService(UsbManager.class).hasPermission(this.device);
    }
}
