/*
 * Serializable record of a saved audio output: an AudioRoute category and a product name.
 * SaveAudioDeviceAction writes it as JSON, and SavedAudioDeviceSerializer rebuilds it through the
 * bitmask constructor.
 */
package app.usb;

import app.usb3.AudioRoute;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SavedAudioDevice {
    public static final SavedAudioDeviceCompanion Companion = new SavedAudioDeviceCompanion();
    /**
     * One serializer per field by index. Index 0 is an enum serializer over every AudioRoute
     * value. Index 1 is null because the serializer uses StringSerializer for the name.
     */
    public static final KSerializer[] childSerializers;
    public final AudioRoute category;
    public final String name;

    static {
        AudioRoute[] values = AudioRoute.values();
        Intrinsics.checkNotNullParameter(values, "values");
        childSerializers = new KSerializer[]{new EnumSerializer("com.fennetix.elvilio.client.core.viewmodel.AudioDeviceCategory", values), null};
    }

    public SavedAudioDevice(int i, AudioRoute audioRoute, String str) {
        // Bit 1 marks category as decoded and bit 2 marks name. Both fields are required, so any
        // mask without both bits throws a missing-field exception. For example, a mask of 2 means
        // only name was read.
        if (3 != (i & 3)) {
            SavedAudioDeviceSerializer savedAudioDeviceSerializer = SavedAudioDeviceSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 3, savedAudioDeviceSerializer.getDescriptor());
            throw null;
        }
        this.category = audioRoute;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedAudioDevice)) {
            return false;
        }
        SavedAudioDevice savedAudioDevice = (SavedAudioDevice) obj;
        if (this.category != savedAudioDevice.category || !Intrinsics.areEqual(this.name, savedAudioDevice.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the name hash with the category hash times 31. An enum's hashCode is its
        // identity hash, which changes between runs, so this value must not be stored.
        return this.name.hashCode() + (this.category.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedAudioDevice(category=");
        sb.append(this.category);
        sb.append(", name=");
        return sb.append(this.name).append(')').toString();
    }

    /**
     * Used when building a record from a device. name must not be null, but category is not
     * checked.
     */
    public SavedAudioDevice(AudioRoute category, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.category = category;
        this.name = name;
    }
}
