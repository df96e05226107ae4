/*
 * Holds a fourteen-field notification record built from serialized input: identity, source app,
 * post time, ongoing and group-summary flags, group key, display content, icons, style, actions,
 * interaction and metadata. The only constructor takes a seen bit mask; it requires bits 1 through
 * 13 and lets bit 0, schemaVersion, default to "1.0". childSerializers supplies dedicated
 * serializers for style and for the action list. The static block registers the Kotlin class under
 * a qualified name. equals compares all fourteen fields, hashCode folds them with multiplier 31,
 * and toString prints them under the label Notification.
 */
package app.elvilio;

import app.encoding.FieldChecks;
import app.encoding.ListCodec;
import app.hashing.HashUtils;
import app.helpers.ResultFailure;
import app.registry.PopupWindowHelper;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.ReflectionSupport;
import app.serialization.Codec;
import app.serialization.UseSerializer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@UseSerializer
public final class Notification2 {
    public final DisplayContent display;
    public final Icons icons;
    public final String packageName;
    public final String appName;
    public final long postTime;
    public final boolean isOngoing;
    public final boolean isGroupSummary;
    public final String groupKey;
    public final NotificationStyle style;
    public final List actions;
    public final Interaction interaction;
    public final Metadata metadata;
    /**
     * Indexed by field position: slot 10 is style, through NotificationStyle's serializer, and
     * slot 11 is actions, a list whose elements use NotificationActionSerializer. Every other slot
     * is null.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, null, null, NotificationStyle.Companion.serializer(), new ListCodec(NotificationActionSerializer.INSTANCE, 0), null, null};

    public static final NotificationSerializer Companion = new NotificationSerializer();

    static {
        ConcurrentHashMap registry = SerializerRegistry.entries;
        PopupWindowHelper.register("com.fennetix.elvilio.notification.Notification", ReflectionSupport.factory.getKotlinClass(Notification2.class));
    }

    public Notification2(int seen, String schemaVersion, String notificationId, String packageName, String appName, long postTime, boolean isOngoing, boolean isGroupSummary, String groupKey, DisplayContent display, Icons icons, NotificationStyle style, List actions, Interaction interaction, Metadata metadata) {
        // 0x3FFE sets bits 1 to 13, which is every field except schemaVersion. For example, seen
        // 0x3FFE leaves bit 0 clear, so schemaVersion becomes "1.0"; 0x3FFF keeps the passed
        // value; 0x3FFC lacks bit 1, notificationId, and throws.
        if ((seen & 0x3FFE) == 0x3FFE) {
            schemaVersion = (seen & 1) == 0 ? "1.0" : schemaVersion;
            this.schemaVersion = schemaVersion;
            this.notificationId = notificationId;
            this.packageName = packageName;
            this.appName = appName;
            this.postTime = postTime;
            this.isOngoing = isOngoing;
            this.isGroupSummary = isGroupSummary;
            this.groupKey = groupKey;
            this.display = display;
            this.icons = icons;
            this.style = style;
            this.actions = actions;
            this.interaction = interaction;
            this.metadata = metadata;
            return;
        } else {
            // 16382 is the same 0x3FFE mask, passed along with seen so that the missing bits can
            // be reported.
            FieldChecks.throwMissingFields(seen, 16382, NotificationTypeSerializer.descriptor);
            throw null;
        }
    }

    /**
     * Declared after the constructor but still final, and assigned exactly once there.
     */
    public final String schemaVersion;
    public final String notificationId;

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof Notification2)) return false;
        Notification2 other = (Notification2) arg;
        if (!Intrinsics.areEqual(this.schemaVersion, other.schemaVersion)) return false;
        if (!Intrinsics.areEqual(this.notificationId, other.notificationId)) return false;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.appName, other.appName)) return false;
        if (this.postTime != other.postTime) return false;
        if (this.isOngoing != other.isOngoing) return false;
        if (this.isGroupSummary != other.isGroupSummary) return false;
        if (!Intrinsics.areEqual(this.groupKey, other.groupKey)) return false;
        if (!Intrinsics.areEqual(this.display, other.display)) return false;
        if (!Intrinsics.areEqual(this.icons, other.icons)) return false;
        if (!Intrinsics.areEqual(this.style, other.style)) return false;
        if (!Intrinsics.areEqual(this.actions, other.actions)) return false;
        if (!Intrinsics.areEqual(this.interaction, other.interaction)) return false;
        if (!Intrinsics.areEqual(this.metadata, other.metadata)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from schemaVersion, then folds in notificationId, packageName, appName and
        // postTime through the helpers before adding the remaining fields one by one.
        int result = ResultFailure.hashLong(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(this.schemaVersion.hashCode() * 31, 31, this.notificationId), 31, this.packageName), 31, this.appName), 31, this.postTime);
        result = (Boolean.hashCode(this.isOngoing) + result) * 31;
        result = (Boolean.hashCode(this.isGroupSummary) + result) * 31;
        String groupKey = this.groupKey;
        // groupKey and actions are the only fields hashed null-safely, contributing 0 when null.
        // schemaVersion, display, icons, style, interaction and metadata are dereferenced and must
        // be non-null.
        result = (result + (groupKey == null ? 0 : groupKey.hashCode())) * 31;
        result = (this.display.hashCode() + result) * 31;
        result = (this.icons.hashCode() + result) * 31;
        result = (this.style.hashCode() + result) * 31;
        List actions = this.actions;
        result = (result + (actions != null ? actions.hashCode() : 0)) * 31;
        result = (this.interaction.hashCode() + result) * 31;
        return this.metadata.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is Notification, not the Java class name.
        builder.append("Notification(schemaVersion=");
        builder.append(this.schemaVersion);
        builder.append(", notificationId=");
        builder.append(this.notificationId);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", appName=");
        builder.append(this.appName);
        builder.append(", postTime=");
        builder.append(this.postTime);
        builder.append(", isOngoing=");
        builder.append(this.isOngoing);
        builder.append(", isGroupSummary=");
        builder.append(this.isGroupSummary);
        builder.append(", groupKey=");
        builder.append(this.groupKey);
        builder.append(", display=");
        builder.append(this.display);
        builder.append(", icons=");
        builder.append(this.icons);
        builder.append(", style=");
        builder.append(this.style);
        builder.append(", actions=");
        builder.append(this.actions);
        builder.append(", interaction=");
        builder.append(this.interaction);
        builder.append(", metadata=");
        builder.append(this.metadata);
        builder.append(")");
        return builder.toString();
    }
}
