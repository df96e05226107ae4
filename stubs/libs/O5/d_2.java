// The semantic-conventions os attribute keys under the name the code calls: a = os.description,
// b = os.name, c = os.type, d = os.version.
package O5;

public final class d_2 {
    public static final j4.f_2 a = j4.f_2.string("os.description");
    public static final j4.f_2 b = j4.f_2.string("os.name");
    public static final j4.f_2 c = j4.f_2.string("os.type");
    public static final j4.f_2 d = j4.f_2.string("os.version");

    private d_2() {
    }
}
