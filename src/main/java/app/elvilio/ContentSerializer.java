package app.elvilio;

import kotlinx.serialization.KSerializer;

/**
 * The notification content serializer under the name ContentSerializerHolder reads: the same
 * instance as DisplayContentSerializer (DisplayContentSerializerHolder hands out that one too).
 */
public final class ContentSerializer {
    public static final KSerializer INSTANCE = DisplayContentSerializer.INSTANCE;

    private ContentSerializer() {
    }
}
