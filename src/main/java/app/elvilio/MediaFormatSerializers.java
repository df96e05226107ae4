/*
 * serializer() returns the shared BigPictureStyleSerializer.INSTANCE rather than building one.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class MediaFormatSerializers {
    public final KSerializer serializer() {
        return BigPictureStyleSerializer.INSTANCE;
    }
}
