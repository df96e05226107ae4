// kotlin-reflect's ProtoBuf.Type.Argument under the name the code reads: i = the presence bits, j = projection,
// k = type, l = typeId.
package M6;

public final class O_2 {
    public int i;
    public N_2 j = N_2.INV;
    public Q_2 k;
    public int l;

    @Override
    public String toString() {
        return "Argument(" + j + ", " + (k != null ? k : "#" + l) + ")";
    }
}
