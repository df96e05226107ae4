// kotlin.collections.CollectionsKt under the name the code calls: i0 = throwIndexOverflow.
package Q5;

public final class o_2 {
    private o_2() {
    }

    public static void i0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
