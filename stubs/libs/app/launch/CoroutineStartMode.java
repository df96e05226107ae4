// kotlinx.coroutines.CoroutineStart under the name the code calls.
package app.launch;

import kotlinx.coroutines.CoroutineStart;

public enum CoroutineStartMode {
    DEFAULT(CoroutineStart.DEFAULT),
    LAZY(CoroutineStart.LAZY),
    ATOMIC(CoroutineStart.ATOMIC),
    UNDISPATCHED(CoroutineStart.UNDISPATCHED);

    public final CoroutineStart start;

    CoroutineStartMode(CoroutineStart start) {
        this.start = start;
    }
}
