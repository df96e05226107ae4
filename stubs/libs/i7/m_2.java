// kotlin-reflect's DefinitelyNotNullType.Companion under the name the code calls (Companion = the instance).
package i7;

public final class m_2 {
    public static final m_2 Companion = new m_2();

    private m_2() {
    }
}
