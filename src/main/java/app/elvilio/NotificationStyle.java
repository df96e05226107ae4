/*
 * Abstract base for notification styles such as InboxStyle and PlainStyle, serialized through
 * PolymorphicMessageSerializer.
 */
package app.elvilio;

import kotlinx.serialization.Serializable;

@Serializable(
   with = PolymorphicMessageSerializer.class
)
public abstract class NotificationStyle {
   public static final NotificationStyleCompanion Companion = new NotificationStyleCompanion();
}
