// kotlin.Unit under the name the code calls: a = INSTANCE. A Java local typed P5.F_2 cannot hold
// kotlin.Unit, so this one instance stands for it; V5.a.toReal turns it into kotlin.Unit.
package P5;

public final class F_2 {
    public static final F_2 a = new F_2();

    private F_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
