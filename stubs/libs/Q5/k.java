// kotlin.collections.ArraysKt under the name the code calls: t0 = copyOfRange, p0 = copyInto,
// J0 = joinToString, H0 = single.
package Q5;

import kotlin.collections.ArraysKt;

public final class k {
    private k() {
    }

    /** copyOfRange(array, fromIndex, toIndex), in the order the code passes them. */
    public static byte[] t0(int fromIndex, int toIndex, byte[] array) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** copyInto(source, destination, destinationOffset, startIndex, endIndex), in the order the code passes them. */
    public static byte[] p0(byte[] source, int destinationOffset, int startIndex, byte[] destination, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static <T> String J0(T[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }

    public static <T> T H0(T[] array) {
        return ArraysKt.single(array);
    }
}
