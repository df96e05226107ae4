// kotlin-reflect's ProtoBuf.Type under the names the code reads (fields in the proto's declaration order): j = the
// presence bits, k = arguments, l = nullable, m = flexibleTypeCapabilitiesId, n / o = flexibleUpperBound(Id),
// p = className, q = typeParameter, r = typeParameterName, s = typeAliasName, t / u = outerType(Id),
// v / w = abbreviatedType(Id), x = flags; q() = hasClassName.
package M6;

import java.util.ArrayList;
import java.util.List;

public final class Q_2 {
    public int j;
    public List<O_2> k = new ArrayList<>();
    public boolean l;
    public int m;
    public Q_2 n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public Q_2 t;
    public int u;
    public Q_2 v;
    public int w;
    public int x;

    public boolean q() {
        return (j & 0x10) == 0x10;
    }
}
