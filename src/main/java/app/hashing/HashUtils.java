package app.hashing;

/**
 * Hash folding steps of the data-class hashCode()s: each adds a field's hash to the running
 * value and multiplies by k.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashString(int acc, int k, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * k;
    }

    public static int hashLong(int acc, int k, long value) {
        return (acc + Long.hashCode(value)) * k;
    }

    public static int hashInt(int value, int acc, int k) {
        return (acc + Integer.hashCode(value)) * k;
    }
}
