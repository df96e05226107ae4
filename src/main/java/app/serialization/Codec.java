package app.serialization;

/**
 * Describes, decodes and encodes a value.
 */
public interface Codec {

    /**
     * The descriptor describes the shape that decode reads and encode writes.
     */
    K7.g_2 descriptor();

    Object decode(L7.c_2 decoder);

    void encode(b.a encoder, Object value);
}
