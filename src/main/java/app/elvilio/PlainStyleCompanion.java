package app.elvilio;

import kotlinx.serialization.KSerializer;

/** Companion of PlainStyle: hands out its serializer. */
public final class PlainStyleCompanion {
    public final KSerializer serializer() {
        return NoneStyleSerializer.INSTANCE;
    }
}
