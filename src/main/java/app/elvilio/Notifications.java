/*
 * Serializable wrapper around a list of notifications. Loading the class registers it under its
 * remote name with ServiceRegistry and prepares the list serializer used for its one element. One
 * constructor takes a seen mask for deserialization and the other takes a non-null list directly.
 * Equality and hash delegate to the list.
 */
package app.elvilio;

import app.registry.ServiceRegistry;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Notifications {
    public static final TrackInfoCompanion Companion;
    public static final KSerializer[] $childSerializers;
    /** The list serializer of the notifications, as NotificationsSerializer reads it. */
    public static final G7.a[] serializers = {new M7.c_2(NotificationSerializer.INSTANCE, 0)};
    public final List notifications;

    static {
        Companion = new TrackInfoCompanion();
        // There is one child serializer per element: an ArrayListSerializer that reads each item
        // with NotificationSerializer.
        $childSerializers = new KSerializer[]{new ArrayListSerializer(NotificationSerializer.INSTANCE)};
        ConcurrentHashMap registry = TypeRegistry.entries;
        // This runs once, on class initialization, after Companion and $childSerializers are set.
        ServiceRegistry.register("com.fennetix.elvilio.notification.Notifications", Reflection.getOrCreateKotlinClass(Notifications.class));
    }

    /**
     * Bit 0 of seen marks the list as present. Without it, the constructor throws the
     * missing-field error against NotificationsSerializer's descriptor.
     */
    public Notifications(int seen, List notifications) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, NotificationsSerializer.descriptor);
            throw null;
        }
        this.notifications = notifications;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Notifications)) {
            return false;
        }

        Notifications that = (Notifications) other;
        if (!Intrinsics.areEqual(this.notifications, that.notifications)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.notifications.hashCode();
    }

    @Override
    public final String toString() {
        return "Notifications(notifications=" + this.notifications + ")";
    }

    /**
     * Direct constructor: it rejects a null list before storing it.
     */
    public Notifications(List notifications) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        this.notifications = notifications;
    }


}
