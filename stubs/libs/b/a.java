// Library members merged under the name the code calls: w0 = kotlin.ranges.RangesKt.until;
// p0 = a click listener that drops clicks within two seconds of the last handled one; and, as an
// instance, kotlinx.serialization Encoder / CompositeEncoder: l = beginStructure,
// K = encodeInline, T = encodeSerializableValue, X = endStructure,
// R = encodeNullableSerializableElement, S = encodeSerializableElement, B = encodeBooleanElement,
// P = encodeLongElement, N(index, value, descriptor) = encodeIntElement,
// q0 = shouldEncodeElementDefault.
package b;

import android.view.View;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class a {
    /** The library's encoder (for l, K, T) or structure encoder (for the element members). */
    public final Encoder encoder;
    public final CompositeEncoder composite;

    public a(Encoder encoder) {
        this.encoder = encoder;
        this.composite = null;
    }

    public a(CompositeEncoder composite) {
        this.encoder = null;
        this.composite = composite;
    }

    public static a of(Encoder encoder) {
        return encoder == null ? null : new a(encoder);
    }

    public a l(SerialDescriptor descriptor) {
        return new a(encoder.beginStructure(descriptor));
    }

    public a K(SerialDescriptor descriptor) {
        return new a(encoder.encodeInline(descriptor));
    }

    @SuppressWarnings("unchecked")
    public void T(SerializationStrategy<?> serializer, Object value) {
        encoder.encodeSerializableValue((SerializationStrategy<Object>) serializer, value);
    }

    public void X(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }

    @SuppressWarnings("unchecked")
    public void R(SerialDescriptor descriptor, int index, SerializationStrategy<?> serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, (SerializationStrategy<Object>) serializer, value);
    }

    @SuppressWarnings("unchecked")
    public void S(SerialDescriptor descriptor, int index, SerializationStrategy<?> serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, (SerializationStrategy<Object>) serializer, value);
    }

    public void B(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(descriptor, index, value);
    }

    public void P(SerialDescriptor descriptor, int index, long value) {
        composite.encodeLongElement(descriptor, index, value);
    }

    public void N(int index, int value, SerialDescriptor descriptor) {
        composite.encodeIntElement(descriptor, index, value);
    }

    /** shouldEncodeElementDefault; the code passes no index (the library's encoders ignore it), so 0. */
    public boolean q0(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    /** An int range [h, i] (IntRange: first, last). */
    public static final class IntRangeView implements Iterable<Integer> {
        public final int h;
        public final int i;
        private final IntRange range;

        IntRangeView(IntRange range) {
            this.range = range;
            this.h = range.getFirst();
            this.i = range.getLast();
        }

        /** An iterator the code can read as j6.c_2 (IntProgressionIterator) / Q5.A_2 (IntIterator). */
        @Override
        public Iterator<Integer> iterator() {
            return new j6.c_2(range.getFirst(), range.getLast(), range.getStep());
        }
    }

    /** from until to: from .. to - 1. */
    public static IntRangeView w0(int from, int to) {
        return new IntRangeView(RangesKt.until(from, to));
    }

    /** Clicks on [view] run [action], dropping those within two seconds of the last one handled. */
    @SuppressWarnings("unchecked")
    public static void p0(View view, Function1 action) {
        Ref.LongRef last = new Ref.LongRef();
        view.setOnClickListener(clicked -> {
            long now = System.currentTimeMillis();
            if (now - last.element >= 2000L) {
                last.element = now;
                action.invoke(clicked);
            }
        });
    }
}
