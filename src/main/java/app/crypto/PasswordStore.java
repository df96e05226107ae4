package app.crypto;

/**
 * A device's stored credential, opened by serial number in the app's files directory
 * (SerialStorage). The credential lives in the vendor's native auth library under long handles
 * (storedValue, key); that library is not part of this tree, so a store opened here holds no
 * handle (null), isValid() is false, and the handle operations below, which callers reach only
 * with a non-zero handle, throw UnsupportedOperationException.
 */
public class PasswordStore implements java.io.Closeable {
    public final String serialNumber;
    public final String directory;
    /** Handle of the stored credential; null when there is none. */
    public Number storedValue;
    /** Handle of the key for the host exchange (AuthHostRegistration); null when there is none. */
    public Number key;

    public PasswordStore(String serialNumber, String directory) {
        this.serialNumber = serialNumber;
        this.directory = directory;
    }

    public boolean isValid() {
        Number value = this.storedValue;
        return value != null && value.longValue() != 0L;
    }

    @Override
    public void close() {
        this.storedValue = null;
        this.key = null;
    }

    private static UnsupportedOperationException missing() {
        return new UnsupportedOperationException("the native auth library is not part of this build");
    }

    public static void reset(long handle) {
        throw missing();
    }

    /** 1 password, 2 PIN, 3 pattern (PrepareAuthFlow). */
    public static int passwordTypeOf(long handle) {
        throw missing();
    }

    public static byte[] encryptKey(long key, byte[] data) {
        throw missing();
    }

    public static byte[] decryptKey(long key, byte[] data) {
        throw missing();
    }

    public static void storeEncrypted(long key, byte[] data) {
        throw missing();
    }

    public static void storeDecrypted(long key, byte[] data) {
        throw missing();
    }
}
