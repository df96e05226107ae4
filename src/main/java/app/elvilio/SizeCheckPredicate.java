/*
 * Predicate over a Pair whose first element is a ByteBuffer. It returns true when capacity is
 * strictly greater than the shared counter in $this_err plus the buffer's remaining bytes. Both
 * kinds compute the same test.
 */
package app.elvilio;

import java.nio.ByteBuffer;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SizeCheckPredicate implements Function1 {
    public final int kind;
    public final Ref.IntRef $this_err;
    public final int $capacity;

    public SizeCheckPredicate(Ref.IntRef intRef, int i, int i2) {
        this.kind = i2;
        this.$this_err = intRef;
        this.$capacity = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair request = (Pair) obj;
                // For example, with capacity 100 and a counter of 60, 39 remaining bytes gives
                // true and 40 gives false, since equality fails the test.
                return Boolean.valueOf(this.$capacity > this.$this_err.element + ((ByteBuffer) request.getFirst()).remaining());
            default:
                Pair request2 = (Pair) obj;
                return Boolean.valueOf(this.$capacity > this.$this_err.element + ((ByteBuffer) request2.getFirst()).remaining());
        }
    }
}
