// kotlin-reflect's DefinitelyNotNullType.Companion.makeDefinitelyNotNull under the name the code calls (a).
package i7;

public final class l_2 {
    private l_2() {
    }

    public static app.types.B_2 a(m_2 companion, app.types.B_2 type, boolean useCorrectedNullabilityForTypeParameters) {
        throw new UnsupportedOperationException("DefinitelyNotNullType.makeDefinitelyNotNull of kotlin-reflect's internals is not served");
    }
}
