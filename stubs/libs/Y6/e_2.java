// kotlin-reflect's DescriptorUtilsKt under the name the code calls: g = fqNameSafe, c = fqNameOrNull.
package Y6;

public final class e_2 {
    private e_2() {
    }

    public static R6.f_2 g(t6.k descriptor) {
        throw new UnsupportedOperationException("DescriptorUtils.getFqNameSafe of kotlin-reflect's internals is not served");
    }

    public static R6.f_2 c(t6.k descriptor) {
        throw new UnsupportedOperationException("DescriptorUtils.fqNameOrNull of kotlin-reflect's internals is not served");
    }
}
