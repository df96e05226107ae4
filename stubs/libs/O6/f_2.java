// kotlin-reflect's Flags under the name the code calls: a = SUSPEND_TYPE, b = DEFINITELY_NOT_NULL_TYPE (the first
// two boolean fields of a type's flags); g = get(flags).
package O6;

public final class f_2 {
    public static final f_2 a = new f_2(0);
    public static final f_2 b = new f_2(1);

    private final int offset;

    private f_2(int offset) {
        this.offset = offset;
    }

    public boolean g(int flags) {
        return ((flags >> offset) & 1) == 1;
    }
}
