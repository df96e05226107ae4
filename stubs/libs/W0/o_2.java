// androidx.work's WorkSpec under the name the code calls; the library class is final, so this holds one.
package W0;

import androidx.work.impl.model.WorkSpec;

public final class o_2 {
    public final WorkSpec a;

    public o_2(WorkSpec workSpec) {
        this.a = workSpec;
    }
}
