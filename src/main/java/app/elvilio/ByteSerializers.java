/*
 * Singleton holder; serializer() returns a newly built RemoteInterfaceSerializer on every call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ByteSerializers {
    public static final ByteSerializers INSTANCE = new ByteSerializers();

    public final KSerializer serializer() {
        return new RemoteInterfaceSerializer();
    }
}
