/*
 * NotificationStyle with no data of its own; its companion is its only member.
 */
package app.elvilio;

import kotlinx.serialization.Serializable;

@Serializable
public final class PlainStyle extends NotificationStyle {
   public static final PlainStyleCompanion Companion = new PlainStyleCompanion();
}
