// androidx.work's TaskExecutor under the name the code calls.
package Y4;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public interface c_2 extends TaskExecutor {
}
