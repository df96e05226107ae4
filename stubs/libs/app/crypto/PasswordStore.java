// Stand-in for the vendor's native auth library's credential store (not in the tree; its calls work
// on long handles, as a native library's do). It lets the project's code run: the handles index a
// table here, and the stored host credential is a file named by the device's serial number.
package app.crypto;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A device's stored credential, opened by serial number in the app's files directory
 * (SerialStorage). storedValue is the handle of the stored host credential (null when this phone
 * holds none for the device), key the handle for the host exchange (AuthHostRegistration).
 * The stand-in sends the exchange's bytes as they are (no cipher): request = op, byInit, host name.
 */
public class PasswordStore implements java.io.Closeable {
    /** First byte of a host-registration request (AuthHostRegistration), as the device reads it. */
    public static final int OP_REGISTER = 6;
    private static final AtomicLong next = new AtomicLong(1);
    /** Open handles: a store (storedValue / key) or a lock type (PasswordAuthFlow.info). */
    private static final Map<Long, Object> handles = new ConcurrentHashMap<>();

    public final String serialNumber;
    public final String directory;
    /** Handle of the stored credential; null when there is none. */
    public Number storedValue;
    /** Handle of the key for the host exchange (AuthHostRegistration); null when there is none. */
    public Number key;

    public PasswordStore(String serialNumber, String directory) {
        this.serialNumber = serialNumber;
        this.directory = directory;
        this.key = open(this);
        if (file().isFile()) {
            this.storedValue = open(this);
        }
    }

    /** Where the host credential of this device is kept. */
    public File file() {
        return new File(new File(directory, "auth"), serialNumber + ".host");
    }

    /** The stored host credential (what the device gave this phone), or null. */
    public byte[] credential() {
        try {
            return file().isFile() ? Files.readAllBytes(file().toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public boolean isValid() {
        Number value = this.storedValue;
        return value != null && value.longValue() != 0L && file().isFile();
    }

    @Override
    public void close() {
        if (storedValue != null) handles.remove(storedValue.longValue());
        if (key != null) handles.remove(key.longValue());
        this.storedValue = null;
        this.key = null;
    }

    /** A new handle for [value]. */
    public static long open(Object value) {
        long handle = next.getAndIncrement();
        handles.put(handle, value);
        return handle;
    }

    private static PasswordStore store(long handle) {
        Object value = handles.get(handle);
        if (!(value instanceof PasswordStore)) throw new IllegalArgumentException("no store " + handle);
        return (PasswordStore) value;
    }

    /** Forgets the stored credential (the device no longer knows this phone). */
    public static void reset(long handle) {
        PasswordStore store = store(handle);
        store.file().delete();
        store.storedValue = null;
    }

    /** 1 password, 2 PIN, 3 pattern (PrepareAuthFlow); the handle is PasswordAuthFlow.info's. */
    public static int passwordTypeOf(long handle) {
        Object value = handles.get(handle);
        return value instanceof Integer ? (Integer) value : 0;
    }

    private static byte[] request(long key, byte[] data, int byInit) {
        store(key);
        byte[] request = new byte[data.length + 2];
        request[0] = OP_REGISTER;
        request[1] = (byte) byInit;
        System.arraycopy(data, 0, request, 2, data.length);
        return request;
    }

    public static byte[] encryptKey(long key, byte[] data) {
        return request(key, data, 1);
    }

    public static byte[] decryptKey(long key, byte[] data) {
        return request(key, data, 0);
    }

    /** Keeps the device's reply (status byte, then the host credential) as this phone's credential. */
    public static void storeEncrypted(long key, byte[] data) {
        PasswordStore store = store(key);
        if (data.length < 2 || data[0] != 0) throw new IllegalStateException("host not registered");
        try {
            store.file().getParentFile().mkdirs();
            Files.write(store.file().toPath(), java.util.Arrays.copyOfRange(data, 1, data.length));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (store.storedValue == null) store.storedValue = open(store);
    }

    public static void storeDecrypted(long key, byte[] data) {
        storeEncrypted(key, data);
    }
}
