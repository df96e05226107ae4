package app.elvilio;

import kotlinx.serialization.KSerializer;

/** NotificationCtrl's companion: its serializer (as ContinuationBaseSerializerHolder builds one). */
public final class TaskSerializers {
    public static final TaskSerializers INSTANCE = new TaskSerializers();

    public final KSerializer serializer() {
        return new ContinuationBase();
    }
}
