// kotlin-reflect's kotlin.reflect.jvm.internal.impl.name.ClassId under the name the code calls:
// holds the library's ClassId; Companion.b = topLevel.
package R6;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class d_2 {
    public static final CompanionMembers Companion = new CompanionMembers();

    public final ClassId classId;
    /** isLocal */
    public final boolean c;

    public d_2(ClassId classId) {
        this.classId = classId;
        this.c = classId.isLocal();
    }

    /** ClassId.Companion under the member the code calls: b = topLevel. */
    public static final class CompanionMembers {
        private CompanionMembers() {
        }

        public d_2 b(f_2 fqName) {
            return new d_2(ClassId.topLevel(fqName.fqName));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && ((d_2) other).classId.equals(classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }

    @Override
    public String toString() {
        return classId.toString();
    }

    /** asSingleFqName */
    public f_2 a() {
        return new f_2(classId.asSingleFqName());
    }
}
