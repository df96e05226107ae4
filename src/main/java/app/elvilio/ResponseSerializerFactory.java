/*
 * The serializer() method returns the shared DocumentMetadataSerializer instance.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerFactory {

    public final KSerializer serializer() {
        return DocumentMetadataSerializer.INSTANCE;
    }

}
