// kotlin-reflect's EnumValue(enumClassId, enumEntryName) under the name the code calls.
package W6;

public final class i_2 extends g_2 {
    public final R6.d_2 b;
    public final R6.i_2 c;

    public i_2(R6.d_2 enumClassId, R6.i_2 enumEntryName) {
        super(enumClassId + "." + enumEntryName);
        this.b = enumClassId;
        this.c = enumEntryName;
    }
}
