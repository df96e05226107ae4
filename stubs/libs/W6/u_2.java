// kotlin-reflect's KClassValue.Value.NormalClass under the name the code calls: a = the class literal value.
package W6;

public final class u_2 {
    public final f_2 a;

    public u_2(f_2 value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
