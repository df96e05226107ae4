// kotlin-reflect's TypeTable under the name the code calls: a = get(index).
package O6;

import java.util.List;

public final class h_2 {
    public final List<M6.Q_2> a;

    public h_2(List<M6.Q_2> types) {
        this.a = types;
    }

    public M6.Q_2 a(int index) {
        return a.get(index);
    }
}
