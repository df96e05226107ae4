package unnamed;

import app.usb3.ElviLioSession;
import kotlin.jvm.functions.Function0;

/**
 * The initializer of ElviLioSession's device-name lazy (kind 14). The name is the device's USB
 * serial number, read once from the open device connection; UdiskConnection's name is likewise
 * the unit serial number it reads from the device.
 */
public final class LazyInit implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public LazyInit(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ElviLioSession session = (ElviLioSession) this.owner;
        return session.usbChannel.transport.connection.getSerial();
    }
}
