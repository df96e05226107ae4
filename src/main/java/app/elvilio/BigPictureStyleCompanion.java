package app.elvilio;

import kotlinx.serialization.KSerializer;

/** BigPictureStyle.Companion: hands out the generated serializer. */
public final class BigPictureStyleCompanion {
    public final KSerializer serializer() {
        return BigPictureStyleSerializer.INSTANCE;
    }
}
