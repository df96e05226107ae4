// kotlin.sequences.SequencesKt under the name the code calls: H0 = generateSequence(seed, next), J0 = map,
// D0 = count.
package t7;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k {
    private k() {
    }

    @SuppressWarnings("unchecked")
    public static Sequence<Object> H0(Object seed, Function1<?, ?> nextFunction) {
        return SequencesKt.generateSequence(seed, (Function1<Object, Object>) nextFunction);
    }

    public static o_2 J0(Sequence<?> sequence, e6.b_2 transform) {
        return new o_2(sequence, transform);
    }

    public static int D0(Sequence<?> sequence) {
        return SequencesKt.count(sequence);
    }
}
