/*
 * Companion whose serializer() returns the NotificationsSerializer singleton.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class TrackInfoCompanion {
    public final KSerializer serializer() {
        return NotificationsSerializer.INSTANCE;
    }
}
