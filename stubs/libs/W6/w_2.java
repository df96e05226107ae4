// kotlin-reflect's KClassValue under the name the code calls (a = its KClassValue.Value).
package W6;

public final class w_2 extends g_2 {
    public w_2(u_2 value) {
        super(value);
    }
}
