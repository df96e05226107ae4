package app.elvilio;

/** InboxStyle's serializer under the name its decode constructor reports a missing field with. */
public final class EventContentSerializer {
    public static final M7.X_2 descriptor = InboxStyleSerializer.descriptor;

    private EventContentSerializer() {
    }
}
