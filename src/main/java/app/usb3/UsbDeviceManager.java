package app.usb3;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import app.auth.AuthMode;
import app.common.Logger2;
import app.elvilio.EngineLaunchCoroutine;
import app.elvilio.PayloadCodec;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UsbDeviceManager {
    public static final Logger2 logTag = new Logger2("UsbDevice");
    public UdiskConnection udiskConnection;
    public ElviLioSession usbSession;
    public final CoroutineScope scope;
    public final UsbDevice device;
    public final Application application;
    public final MutableStateFlow<Boolean> closed;
    public final MutableStateFlow<Boolean> readyState;
    public final MutableStateFlow<Boolean> connectingState;
    public PasswordAuthFlow cachedSession;
    public AuthMode authMode;

    public UsbDeviceManager(UsbDevice usbDevice, Application application, CoroutineScope parentScope) {
        this.device = usbDevice;
        this.application = application;
        Boolean initial = Boolean.FALSE;
        // Connected from the start: the disconnect path sets it false, and the job below then
        // closes this manager.
        this.connectingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.authMode = AuthMode.INVALID;
        this.closed = StateFlowKt.MutableStateFlow(initial);
        this.readyState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        CoroutineContext parentContext = parentScope.getCoroutineContext();
        this.scope = CoroutineScopeKt.CoroutineScope(parentContext.plus(SupervisorKt.SupervisorJob((Job) parentContext.get(Job.Key))));
        BuildersKt.launch$default(parentScope, null, null, (s, c) -> new EngineLaunchCoroutine(this, 1).run(c), 3, null);
    }

    public static void logUdiskOnlyMode() {
        Log.e("UsbDevice", "enter udisk only mode", new RuntimeException());
    }

    public final void close() {
        synchronized (this) {
            if (((Boolean) this.closed.getValue()).booleanValue()) {
                return;
            }
            CoroutineScopeKt.cancel$default(this.scope, null, 1, null);
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new EngineLaunchCoroutine(this, 2).run(c));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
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
            this.closed.setValue(Boolean.TRUE);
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
