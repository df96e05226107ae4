/*
 * A background thread that calls testUnitReady on the disk connection once a second until it is
 * interrupted. On the first failure it logs a warning, hands an EngineLaunchCoroutine for the
 * listener to x7.x_2.s, and ends.
 */
package app.elvilio;

import android.util.Log;

import app.usb3.UdiskConnection;
import app.usb3.UsbDeviceManager;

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
                E7.f_2 dispatcher = x7.G_2.a;
                x7.x_2.s(x7.x_2.b(C7.p_2.a), null, null, new EngineLaunchCoroutine(this.listener, null, 0), 3);
                return;
            }
            try {
                // An interrupt during sleep throws InterruptedException, which breaks the loop.
                // The isInterrupted check covers interrupts that arrive while testUnitReady is
                // running.
                Thread.sleep(1000L);
            } catch (Exception ignored) {
                break;
            }
        }
    }
}
