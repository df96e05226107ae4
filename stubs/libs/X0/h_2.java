// androidx.work.impl.utils.SerialExecutorImpl under the name the code calls.
package X0;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

public class h_2 extends SerialExecutorImpl {
    public h_2(Executor executor) {
        super(executor);
    }
}
