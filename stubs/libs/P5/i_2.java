// kotlin.LazyThreadSafetyMode under the name the code calls.
package P5;

import kotlin.LazyThreadSafetyMode;

public enum i_2 {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE);

    public final LazyThreadSafetyMode mode;

    i_2(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
