/*
 * Serializable value that pairs a descriptor string with a long handle, and compares, hashes and
 * prints by both fields. The three-argument constructor takes a presence mask and rejects input
 * that is missing either field, reporting against DescriptorHandleSerializer's descriptor. The
 * static serializer() hands out the serializer from the StateSerializerCompanion created in the
 * static block.
 */
package app.elvilio;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SerializableInterface {
    public static final StateSerializerCompanion Companion;
    public final String descriptor;
    public final long handle;

    static {
        Companion = new StateSerializerCompanion();
    }

    public SerializableInterface(String descriptor, long handle) {
        this.descriptor = descriptor;
        this.handle = handle;
    }

    /**
     * Arguments come handle first, then descriptor, then the mask, unlike the two-argument
     * constructor.
     */
    public SerializableInterface(long handle, String descriptor, int i) {
        // Both fields are required.
        if(3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, DescriptorHandleSerializer.descriptor);
            throw null;
        }

        this.descriptor = descriptor;
        this.handle = handle;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SerializableInterface)) {
            return false;
        }
        if(!this.descriptor.equals(((SerializableInterface)other).descriptor)) {
            return false;
        }
        if(this.handle != ((SerializableInterface)other).handle) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int descriptorHash = this.descriptor.hashCode();
        // Example: descriptor "a" (hash 97) with handle 5 gives 5 + 97 * 31 = 3012.
        return Long.hashCode(this.handle) + descriptorHash * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SerializableInterface(descriptor=");
        builder.append(this.descriptor);
        builder.append(", handle=");
        builder.append(this.handle);
        builder.append(')');
        return builder.toString();
    }

    // The serializer, as Kotlin callers ask the class for it.
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<SerializableInterface> serializer() {
        // The cast through Object turns the companion's untyped serializer into the typed one.
        return (kotlinx.serialization.KSerializer<SerializableInterface>) (Object) Companion.serializer();
    }
}
