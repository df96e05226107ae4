package standin;

import android.hardware.usb.UsbDevice;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * UsbDevice's id as the USB host computes it from the device's path (/dev/bus/usb/BBB/DDD gives
 * BBB * 1000 + DDD). Robolectric leaves the native lookup out, so every device had id 0 and the
 * app (which tells devices apart by id) took a newly attached device for the one it replaced.
 */
@Implements(UsbDevice.class)
public class UsbHostDeviceShadow {
    @Implementation
    protected static int native_get_device_id(String name) {
        String[] parts = name.split("/");
        try {
            return Integer.parseInt(parts[parts.length - 2]) * 1000 + Integer.parseInt(parts[parts.length - 1]);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
