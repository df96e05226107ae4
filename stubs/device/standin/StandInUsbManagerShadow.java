package standin;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;

/**
 * UsbManager with the system's permission dialog answered for a {@link DeviceStandIn}: the
 * stand-in's {@code grants} is the user's choice; the app's PendingIntent then gets the result
 * (EXTRA_DEVICE, EXTRA_PERMISSION_GRANTED) as the system sends it. Other devices get no answer,
 * as with Robolectric's own shadow.
 */
@Implements(UsbManager.class)
public class StandInUsbManagerShadow extends ShadowUsbManager {
    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent pendingIntent) {
        DeviceStandIn standIn = DeviceStandIn.of(device);
        if (standIn == null) {
            return;
        }
        standIn.permissionRequests.incrementAndGet();
        boolean granted = standIn.grants;
        if (granted) {
            grantPermission(device);
        }
        Intent result = new Intent();
        result.putExtra(UsbManager.EXTRA_DEVICE, device);
        result.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted);
        try {
            pendingIntent.send(RuntimeEnvironment.getApplication(), 0, result);
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A connection remembers the stand-in it was opened on, so it fails once the device is unplugged.
     * As on the platform, a device no longer attached opens none.
     */
    @Override
    @Implementation
    protected UsbDeviceConnection openDevice(UsbDevice device) {
        if (!getDeviceList().containsKey(device.getDeviceName())) {
            return null;
        }
        UsbDeviceConnection connection = super.openDevice(device);
        if (connection != null) {
            ((StandInConnectionShadow) Shadow.extract(connection)).standIn();
        }
        return connection;
    }

    @Resetter
    public static void reset() {
        ShadowUsbManager.reset();
        DeviceStandIn.forgetAll();
    }
}
