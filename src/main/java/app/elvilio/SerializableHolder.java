/*
 * Its serializer() method returns the shared InteractionSerializer instance and holds no state.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class SerializableHolder {
    public final KSerializer serializer() {
        return InteractionSerializer.instance;
    }
}
