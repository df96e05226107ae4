// kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL under the name TaggedHolder reads (NULL_VALUE): the
// stand-in for null in a state flow's compareAndSet. An own Marker, as the library's Symbol is internal;
// TaggedHolder's state holder never holds null, so it is not handed to the flow.
package app.flow;

import app.sentinel.Marker;

public final class NullSentinel {
    public static final Marker NULL_VALUE = new Marker("NULL");

    private NullSentinel() {
    }
}
