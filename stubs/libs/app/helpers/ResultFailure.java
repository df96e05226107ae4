// Helpers the shrinker outlined from the data classes' hashCode()/toString() under the name the
// code calls (the same folding steps as app.hashing.HashUtils).
package app.helpers;

public final class ResultFailure {
    private ResultFailure() {
    }

    /** (acc + value) * k. */
    public static int hashInt(int value, int acc, int k) {
        return (acc + Integer.hashCode(value)) * k;
    }

    /** (acc + hash of value) * k. */
    public static int hashLong(int acc, int k, long value) {
        return (acc + Long.hashCode(value)) * k;
    }

    /** Appends value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
