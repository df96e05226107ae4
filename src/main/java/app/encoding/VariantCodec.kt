package app.encoding

/** The VBinder value serializer (app.codecs.ValueCodec) under the name DocumentMetadata builds its Date codec with. */
class VariantCodec(kind: Int) : app.codecs.ValueCodec(kind)
