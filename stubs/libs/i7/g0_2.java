// kotlin-reflect's TypeUtils under the name the code calls: e = isNullable.
package i7;

public final class g0_2 {
    private g0_2() {
    }

    public static boolean e(x_2 type) {
        throw new UnsupportedOperationException("TypeUtils.isNullable of kotlin-reflect's internals is not served");
    }
}
