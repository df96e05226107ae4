// The semantic-conventions device attribute keys under the name the code calls: a = device.id.
package O5;

public final class a {
    public static final j4.f_2 a = j4.f_2.string("device.id");
    /** b = device.manufacturer, c = device.model.name, d = device.model.identifier. */
    public static final j4.f_2 b = j4.f_2.string("device.manufacturer");
    public static final j4.f_2 c = j4.f_2.string("device.model.name");
    public static final j4.f_2 d = j4.f_2.string("device.model.identifier");

    private a() {
    }
}
