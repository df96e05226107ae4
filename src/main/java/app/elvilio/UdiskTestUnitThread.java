package app.elvilio;

import android.util.Log;

import app.usb3.UdiskConnection;
import app.usb3.UsbDeviceManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UdiskTestUnitThread extends Thread {
    public final UdiskConnection transport;
    public final UsbDeviceManager listener;

    public UdiskTestUnitThread(UdiskConnection transport, UsbDeviceManager listener) {
        super();
        this.transport = transport;
        this.listener = listener;
    }

    @Override
    public final void run() {
        while (true) {
            if (this.isInterrupted()) return;
            try {
                this.transport.usbConnection.testUnitReady();
            } catch (Exception e) {
                Log.w("UdiskSession", "test unit ready fail, trigger disconnect", e);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EngineLaunchCoroutine(this.listener, 0).run(continuation));
                return;
            }
            try {
                Thread.sleep(1000L);
            } catch (Exception ignored) {
                break;
            }
        }
    }
}
