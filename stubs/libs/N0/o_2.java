// androidx.work.WorkerParameters.RuntimeExtras under the name the code calls.
package N0;

import androidx.work.WorkerParameters;

public class o_2 extends WorkerParameters.RuntimeExtras {
    public o_2() {
        super();
    }
}
