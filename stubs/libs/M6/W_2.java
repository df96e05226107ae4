// kotlin-reflect's ProtoBuf.TypeParameter under the name the code reads: k = id.
package M6;

public final class W_2 {
    public int k;
}
