// kotlin-reflect's DeserializedClassDescriptor under the name the code calls: l = classProto (whose
// A = enumEntryList), s = the DeserializationContext (Y2.a: a = nameResolver, c = components).
package g7;

import java.util.List;

public abstract class i_2 implements t6.e_2 {
    /** ProtoBuf.Class: A = enumEntryList. */
    public static class ClassProto {
        public List<M6.t_2> A;
    }

    public final ClassProto l;
    public final Y2.a s;

    protected i_2(ClassProto classProto, Y2.a context) {
        this.l = classProto;
        this.s = context;
    }
}
