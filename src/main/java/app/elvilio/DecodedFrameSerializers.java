/*
 * serializer() always returns the shared NotificationSerializer.INSTANCE rather than building one.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class DecodedFrameSerializers {
    public final KSerializer serializer() {
        return NotificationSerializer.INSTANCE;
    }
}
