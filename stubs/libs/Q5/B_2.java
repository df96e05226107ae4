// kotlin.collections.MapsKt under the name the code calls: x0 = mapCapacity.
package Q5;

public final class B_2 {
    private B_2() {
    }

    public static int x0(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
