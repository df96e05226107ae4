/*
 * serializer() returns the shared GeoDataSerializer instance, typed as KSerializer.
 */
package app.elvilio;

public final class SerializerHolder2 {

    public final kotlinx.serialization.KSerializer serializer() {
        return GeoDataSerializer.INSTANCE;
    }
}
