package app.usb;

import app.usb3.UsbDeviceManager;

/**
 * UsbPermissionManager under the name ClientViewModel and the device screens give it: the session
 * of one attached USB device.
 */
public class HostInfo extends UsbPermissionManager {
    public HostInfo(UsbDeviceManager usbDeviceManager, ClientViewModel clientViewModel) {
        super(usbDeviceManager, clientViewModel);
    }
}
