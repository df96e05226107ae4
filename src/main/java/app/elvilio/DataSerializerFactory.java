/*
 * Singleton factory whose serializer() builds a new ContinuationBase on every call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class DataSerializerFactory {
    public static final DataSerializerFactory INSTANCE;

    static {
        DataSerializerFactory instance = new DataSerializerFactory();
        INSTANCE = instance;
    }

    public final KSerializer serializer() {
        return new ContinuationBase();
    }


}
