// The semantic-conventions service attribute keys under the name the code calls: a = service.name.
package N5;

public final class b_2 {
    public static final j4.f_2 a = j4.f_2.string("service.name");

    private b_2() {
    }
}
