// kotlinx.serialization.KSerializer under the name the code calls: c = descriptor (a K7.g_2 where
// the code declares one),
// d = deserialize (the decoder as L7.c_2 or as the library's Decoder), e = serialize (the encoder
// as b.a).
package G7;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface a extends KSerializer<Object> {
    SerialDescriptor c();

    /** deserialize, for code that declares the decoder as L7.c_2 (override this or the other d). */
    default Object d(L7.c_2 decoder) {
        return d(decoder.decoder);
    }

    /** deserialize, for code that declares the library's Decoder (override this or the other d). */
    default Object d(Decoder decoder) {
        return d(L7.c_2.of(decoder));
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return c();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return d(decoder);
    }

    /** serialize, for code that declares the encoder as b.a. */
    default void e(b.a encoder, Object value) {
        throw new UnsupportedOperationException("serialize is not mapped for " + getClass().getName());
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        e(b.a.of(encoder), value);
    }

    /** The library's serializer as one of these (itself when it already is one). */
    static a of(KSerializer<?> serializer) {
        if (serializer == null || serializer instanceof a) {
            return (a) serializer;
        }
        return new HandedOn(serializer);
    }

    /** One of these that hands every call on to the library's serializer (M7.c_2, M7.i0_2 too). */
    class HandedOn implements a {
        private final KSerializer<Object> real;

        @SuppressWarnings("unchecked")
        public HandedOn(KSerializer<?> serializer) {
            this.real = (KSerializer<Object>) serializer;
        }

        @Override
        public K7.g_2 c() {
            return K7.g_2.of(real.getDescriptor());
        }

        @Override
        public Object d(L7.c_2 decoder) {
            return real.deserialize(decoder.decoder);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return real.getDescriptor();
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return real.deserialize(decoder);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            real.serialize(encoder, value);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
