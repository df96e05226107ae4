package app.elvilio;

public final class SerializerHolder2 {

    public final G7.a serializer() {
        return GeoDataSerializer.INSTANCE;
    }
}
