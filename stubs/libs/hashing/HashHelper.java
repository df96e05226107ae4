// Hash folding step the shrinker outlined from a data class's hashCode() under the name the code
// calls: combine(acc, k, value) = (acc + hash of value) * k.
package hashing;

public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int acc, int k, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * k;
    }
}
