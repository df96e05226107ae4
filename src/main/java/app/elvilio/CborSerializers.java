/*
 * Singleton holder; serializer() returns a newly built RemoteInterfaceSerializer on every call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class CborSerializers {
    public static final CborSerializers INSTANCE = new CborSerializers();

    public final KSerializer serializer() {
        return new RemoteInterfaceSerializer();
    }
}
