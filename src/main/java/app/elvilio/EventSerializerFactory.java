/*
 * Singleton factory whose serializer() builds a new ContinuationBase on every call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class EventSerializerFactory {
    public static final EventSerializerFactory INSTANCE;

    static {
        EventSerializerFactory instance = new EventSerializerFactory();
        INSTANCE = instance;
    }

    public final KSerializer serializer() {
        return new ContinuationBase();
    }


}
