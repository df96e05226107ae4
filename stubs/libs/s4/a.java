// The disk-buffering StorageConfiguration builder under the name the code calls: a = the root
// directory, g = its file helper, a() = build.
package s4;

import java.io.File;

public final class a {
    public File a;
    /** b = max file age for writing, c = min file age for reading, d = max file age for reading (ms). */
    public long b;
    public long c;
    public long d;
    /** e = max file size, f = max folder size (bytes). */
    public int e;
    public int f;
    public Object g;
    /** Which properties are set, one bit each. */
    public byte h;

    public b_2 a() {
        return new b_2(this.a);
    }
}
