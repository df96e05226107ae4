// The semantic-conventions session attribute keys under the name the code calls: a = session.id.
package O5;

public final class e_2 {
    public static final j4.f_2 a = j4.f_2.string("session.id");

    private e_2() {
    }
}
