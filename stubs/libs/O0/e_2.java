// androidx.work's ForegroundProcessor (the Processor role the worker builder takes) under the name the code calls.
package O0;

import androidx.work.impl.foreground.ForegroundProcessor;

public interface e_2 extends ForegroundProcessor {
}
