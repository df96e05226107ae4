// kotlin.jvm.internal.Ref.BooleanRef under the name the code calls: h = element.
package f6;

public class p_2 {
    public boolean h;
}
