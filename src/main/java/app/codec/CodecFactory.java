package app.codec;

import kotlinx.serialization.cbor.Cbor;

/**
 * The VBinder wire codec a request record holds (ConfiguredRequest): the CBOR codec that
 * app.serialization.CodecFactory.create builds.
 */
public final class CodecFactory {
    public final Cbor codec;

    public CodecFactory(Cbor codec) {
        this.codec = codec;
    }
}
