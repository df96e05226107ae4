// The disk-buffering StorageConfiguration builder under the name the code calls: a = the root
// directory, g = its temporary file provider, a() = build (unset values take the library's
// defaults).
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
        // The library's defaults: 30 s of writing, read from 33 s on, kept 18 h; 1 MiB files, 10 MiB folder.
        return new b_2(this.a, this.b != 0 ? this.b : 30_000L, this.c != 0 ? this.c : 33_000L,
                this.d != 0 ? this.d : 18L * 60 * 60 * 1000, this.e != 0 ? this.e : 1024 * 1024,
                this.f != 0 ? this.f : 10 * 1024 * 1024, this.g);
    }
}
