// kotlin.jvm.internal.Ref.LongRef under the name the code calls (h = element). The library's
// class is final, so this is a holder of the same shape.
package f6;

public final class r_2 implements java.io.Serializable {
    public long h;

    @Override
    public String toString() {
        return String.valueOf(h);
    }
}
