package app.elvilio;

import app.serialization.Codec;

public final class SerializableHolder {
    /**
     * Returns the shared InteractionSerializer instance rather than a new codec.
     */
    public final Codec serializer() {
        return InteractionSerializer.instance;
    }
}
