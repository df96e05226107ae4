// kotlin.Unit under the package the code calls (INSTANCE); see P5.F_2.
package P5;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
