// kotlin-reflect's ProtoBuf.EnumEntry under the name the code calls: k = name (a name-table index).
package M6;

public class t_2 {
    public int k;
}
