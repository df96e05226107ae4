package g1;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

/** app.transport.BulkTransport under the name UsbMassStorageConnection builds it by. */
public class f_2 extends app.transport.BulkTransport {
    public f_2(UsbDeviceConnection connection, UsbInterface usbInterface) {
        super(connection, usbInterface);
    }
}
