// Kotlin stdlib's CollectionsKt.toDoubleArray and java.util.Arrays.binarySearch(double[], double) under the names TaggedHolder calls.
package app.search;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class Searches {
    private Searches() {
    }

    public static double[] toDoubleArray(List list) {
        return kotlin.collections.CollectionsKt.toDoubleArray((Collection<Double>) list);
    }

    public static int binarySearch(double[] values, double key) {
        return Arrays.binarySearch(values, key);
    }
}
