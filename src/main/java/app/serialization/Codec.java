package app.serialization;

/**
 * Describes, decodes and encodes a value.
 */
public interface Codec {

    /**
     * The descriptor describes the shape that decode reads and encode writes.
     */
    kotlinx.serialization.descriptors.SerialDescriptor descriptor();

    Object decode(kotlinx.serialization.encoding.Decoder decoder);

    void encode(kotlinx.serialization.encoding.Encoder encoder, Object value);
}
