// androidx.work.Configuration under the name the code calls; the library class is final, so this holds one.
package N0;

import androidx.work.Configuration;

public final class b_2 {
    public final Configuration a;

    public b_2(Configuration configuration) {
        this.a = configuration;
    }
}
