package app.elvilio;

import app.serialization.Codec;

/**
 * A singleton whose serializer() builds a new ContinuationBase on every call instead of caching
 * one.
 */
public final class SerializerProvider2 {
    public static final SerializerProvider2 INSTANCE = new SerializerProvider2();

    public final Codec serializer() {
        return new ContinuationBase();
    }
}
