/*
 * Gives callers SavedAudioDeviceSerializer.INSTANCE, the single serializer for SavedAudioDevice.
 */
package app.usb;

import kotlinx.serialization.KSerializer;

public final class SavedAudioDeviceCompanion {
    public final KSerializer serializer() {
        return SavedAudioDeviceSerializer.INSTANCE;
    }
}
