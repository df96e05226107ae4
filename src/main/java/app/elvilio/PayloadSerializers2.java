/*
 * serializer() returns the shared DocumentsMetadataSerializer.INSTANCE rather than building one.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializers2 {
    public final KSerializer serializer() {
        return DocumentsMetadataSerializer.INSTANCE;
    }
}
