// kotlin-reflect's ConstantValue under the name the code calls: a = the value.
package W6;

public class g_2 {
    public final Object a;

    public g_2(Object value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
