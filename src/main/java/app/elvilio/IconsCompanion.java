package app.elvilio;

import kotlinx.serialization.KSerializer;

/** Icons.Companion: hands out the generated serializer. */
public final class IconsCompanion {
    public final KSerializer serializer() {
        return IconsSerializer.INSTANCE;
    }
}
