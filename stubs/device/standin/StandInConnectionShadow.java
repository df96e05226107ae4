package standin;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

/**
 * UsbDeviceConnection as the stand-in device answers it: Robolectric's own shadow writes every
 * bulk transfer into one pipe and returns the timeout from control transfers, so a connection to
 * a {@link DeviceStandIn} hands its transfers to the stand-in instead. Connections to any other
 * device keep Robolectric's behaviour.
 */
@Implements(UsbDeviceConnection.class)
public class StandInConnectionShadow extends ShadowUsbDeviceConnection {
    @RealObject
    private UsbDeviceConnection realConnection;

    private DeviceStandIn standIn;
    private String path;

    /** The stand-in this connection was opened on (kept after it is unplugged: then every transfer fails). */
    DeviceStandIn standIn() {
        if (standIn == null) {
            UsbDevice device = ReflectionHelpers.getField(realConnection, "mDevice");
            standIn = DeviceStandIn.of(device);
            path = device == null ? null : device.getDeviceName();
        }
        return standIn;
    }

    @Override
    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        DeviceStandIn standIn = standIn();
        if (standIn == null) {
            return super.controlTransfer(requestType, request, value, index, buffer, length, timeout);
        }
        return standIn.control(path, requestType, request, value, index, length);
    }

    @Override
    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int offset, int length, int timeout) {
        DeviceStandIn standIn = standIn();
        if (standIn == null) {
            return super.controlTransfer(requestType, request, value, index, buffer, offset, length, timeout);
        }
        return standIn.control(path, requestType, request, value, index, length);
    }

    @Override
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        DeviceStandIn standIn = standIn();
        if (standIn == null) {
            return super.bulkTransfer(endpoint, buffer, offset, length, timeout);
        }
        return standIn.bulk(path, endpoint, buffer, offset, length, timeout);
    }

    @Override
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        DeviceStandIn standIn = standIn();
        if (standIn == null) {
            return super.bulkTransfer(endpoint, buffer, length, timeout);
        }
        return standIn.bulk(path, endpoint, buffer, 0, length, timeout);
    }
}
