package standin;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Stand-in for the companion device on Robolectric's USB host (the real device can't be had
 * here). It is listed by ShadowUsbManager with the interfaces the app looks for, answers the USB
 * permission request, and answers the transfers of a UsbDeviceConnection opened on it (see
 * StandInConnectionShadow / StandInUsbManagerShadow, registered in robolectric.properties).
 *
 * Modes (as the device enumerates): UDISK, the mass-storage interface (class 8 / subclass 6, bulk
 * OUT then bulk IN) answered by {@link MassStorage}; OS, the vendor interface of the device's
 * running OS, whose bulk stream goes to {@link #osLink}; HALT, the "HaltHaltHaltHalt" interface
 * of the shut-down device. Every answer is computed from the request.
 */
public final class DeviceStandIn {
    public enum Mode { UDISK, OS, HALT }

    /** Link of the device's running OS (OS mode): the hook other stand-ins install. */
    public interface Link {
        /** Bytes the app wrote on the bulk OUT endpoint. */
        void received(byte[] data);

        /** The next bytes for the app's bulk IN read (at most max), or null when none came within timeoutMs. */
        byte[] next(int max, int timeoutMs) throws InterruptedException;
    }

    private static final Map<String, DeviceStandIn> attached = new ConcurrentHashMap<>();
    private static final AtomicInteger address = new AtomicInteger(1);

    public final String serial;
    /** What the INQUIRY pages report: the name (VPD page 0x80), serial (page 2) and version (page 1). */
    public volatile String name = "stand-in device";
    public volatile String version = "1.0.0";
    /** The user's answer to the app's permission request. */
    public volatile boolean grants = true;
    /** False: every transfer fails, as with a device that stopped answering. */
    public volatile boolean answering = true;
    public volatile Link osLink;
    public final MassStorage storage = new MassStorage(this);
    public final AtomicInteger permissionRequests = new AtomicInteger();
    private volatile Mode mode;
    private volatile UsbDevice device;

    public DeviceStandIn(String serial) {
        this.serial = serial;
    }

    /** Attaches a new stand-in in the given mode, without USB permission yet; the one call a test makes. */
    public static DeviceStandIn attach(Mode mode, String serial) {
        return attach(mode, serial, false);
    }

    /** The same, with the app's USB permission already granted when [permitted]. */
    public static DeviceStandIn attach(Mode mode, String serial, boolean permitted) {
        DeviceStandIn standIn = new DeviceStandIn(serial);
        standIn.plug(mode, permitted);
        return standIn;
    }

    /** The stand-in listed as this device, or null. */
    public static DeviceStandIn of(UsbDevice device) {
        return device == null ? null : attached.get(device.getDeviceName());
    }

    static void forgetAll() {
        attached.clear();
    }

    public Mode mode() {
        return mode;
    }

    public UsbDevice device() {
        return device;
    }

    /** Enumerates in [mode] as a new USB device (a new address), permission granted or not. */
    public synchronized void plug(Mode mode, boolean permitted) {
        unplug();
        this.mode = mode;
        storage.reset();
        device = build(mode);
        attached.put(device.getDeviceName(), this);
        shadowManager().addOrUpdateUsbDevice(device, permitted);
    }

    /** Detaches the device from the USB host. */
    public synchronized void unplug() {
        if (device != null) {
            attached.remove(device.getDeviceName());
            shadowManager().removeUsbDevice(device);
            device = null;
        }
    }

    /** Whether a connection opened on the device at [path] still reaches it (not unplugged or re-enumerated). */
    private boolean reaches(String path) {
        UsbDevice current = device;
        return current != null && current.getDeviceName().equals(path);
    }

    /** Control transfer from the app; the result UsbDeviceConnection.controlTransfer returns. */
    int control(String path, int requestType, int request, int value, int index, int length) {
        if (!answering || !reaches(path) || mode != Mode.UDISK) {
            return -1;
        }
        return storage.control(requestType, request, value, index, length);
    }

    /** Bulk transfer from the app: written (OUT) or read (IN) byte count, -1 on failure. */
    int bulk(String path, UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (!answering || !reaches(path)) {
            return -1;
        }
        boolean in = endpoint.getDirection() == UsbConstants.USB_DIR_IN;
        if (mode == Mode.UDISK) {
            return in ? storage.read(buffer, offset, length) : storage.write(buffer, offset, length);
        }
        Link link = osLink;
        if (mode != Mode.OS || link == null) {
            if (in) {
                // Nothing will come: the read waits (up to 200 ms of its timeout) as on the device.
                pause(Math.min(timeout, 200));
            }
            return -1;
        }
        if (!in) {
            byte[] data = new byte[length];
            System.arraycopy(buffer, offset, data, 0, length);
            link.received(data);
            return length;
        }
        try {
            byte[] next = link.next(length, timeout);
            if (next == null) {
                return -1;
            }
            System.arraycopy(next, 0, buffer, offset, next.length);
            return next.length;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private static void pause(int millis) {
        try {
            Thread.sleep(Math.max(millis, 0));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private UsbDevice build(Mode mode) {
        UsbInterface usbInterface;
        if (mode == Mode.UDISK) {
            // Bulk-Only Transport; the app sends on the first endpoint and reads on the second.
            usbInterface = new UsbInterface(0, 0, "mass storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 0x50);
            usbInterface.setEndpoints(new Parcelable[] {
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        } else if (mode == Mode.OS) {
            usbInterface = new UsbInterface(0, 0, "os link", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
            usbInterface.setEndpoints(new Parcelable[] {
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        } else {
            usbInterface = new UsbInterface(0, 0, "HaltHaltHaltHalt", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
            usbInterface.setEndpoints(new Parcelable[0]);
        }
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 0);
        configuration.setInterfaces(new Parcelable[] {usbInterface});
        String path = String.format("/dev/bus/usb/001/%03d", address.incrementAndGet());
        return new UsbDevice.Builder(path, 0x1234, 0x5678, 0, 0, 0, "stand-in", name, version,
                new UsbConfiguration[] {configuration}, serial, false, false, false, false, false)
            .build(new SerialReader(path));
    }

    /** The serial as the system hands it out: only to an app holding the device's permission. */
    private final class SerialReader extends IUsbSerialReader.Default {
        private final String path;

        SerialReader(String path) {
            this.path = path;
        }

        @Override
        public String getSerial(String packageName) {
            UsbDevice listed = usbManager().getDeviceList().get(path);
            if (listed == null || !usbManager().hasPermission(listed)) {
                throw new SecurityException("User has not given permission to device " + path);
            }
            return serial;
        }
    }

    private static UsbManager usbManager() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    private static org.robolectric.shadows.ShadowUsbManager shadowManager() {
        return Shadows.shadowOf(usbManager());
    }
}
