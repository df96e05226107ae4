/*
 * Singleton holder; serializer() returns a newly built RemoteInterfaceSerializer on every call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ChannelSerializers {
    public static final ChannelSerializers INSTANCE = new ChannelSerializers();

    public final KSerializer serializer() {
        return new RemoteInterfaceSerializer();
    }
}
