/*
 * Holds one document's MIME type, display name, last-modified time, flags, size and name in six
 * final fields. One constructor is for direct use; the other takes a seen bit mask that must mark
 * all six fields. equals, hashCode and toString cover exactly those six fields, so equal instances
 * hash alike. The static block sets up the per-field serializer table and registers the Kotlin
 * class under a qualified name.
 */
package app.elvilio;

import app.encoding.FieldChecks;
import app.encoding.VariantCodec;
import app.hashing.HashUtils;
import app.helpers.ResultFailure;
import app.registry.PopupWindowHelper;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.ReflectionSupport;
import app.serialization.Codec;
import app.serialization.UseSerializer;
import kotlinx.serialization.KSerializer;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

@UseSerializer
public final class DocumentMetadata {
    public final String displayName;
    public final Date lastModified;
    public final int flags;
    public final long size;
    /**
     * Has one slot per field in constructor order. Only index 2, lastModified, has its own
     * serializer, VariantCodec(1); the other slots are null.
     */
    public static final KSerializer[] childSerializers;
    public final String mimeType;
    public final String name;

    public static final ResponseSerializerFactory Companion;

    static {
        Companion = new ResponseSerializerFactory();
        VariantCodec dateSerializer = new VariantCodec(1);
        childSerializers = new KSerializer[]{null, null, dateSerializer, null, null, null};
        ConcurrentHashMap registry = SerializerRegistry.entries;
        PopupWindowHelper.register("com.fennetix.elvilio.sharedfolder.DocumentMetadata", ReflectionSupport.factory.getKotlinClass(DocumentMetadata.class));
    }

    public DocumentMetadata(String mimeType, String displayName, Date lastModified, int flags, long size, String name) {
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.lastModified = lastModified;
        this.flags = flags;
        this.size = size;
        this.name = name;
    }

    /**
     * Bit i of seen marks field i as present, and 63 sets all six bits. For example, seen 31 lacks
     * bit 5, name, so 31 & 63 = 31 differs from 63 and throwMissingFields is called before any
     * field is set.
     */
    public DocumentMetadata(int seen, String mimeType, String displayName, Date lastModified, int flags, long size, String name) {
        if ((seen & 63) != 63) {
            FieldChecks.throwMissingFields(seen, 63, DocumentMetadataSerializer.descriptor);
            throw null;
        } else {
            this.mimeType = mimeType;
            this.displayName = displayName;
            this.lastModified = lastModified;
            this.flags = flags;
            this.size = size;
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DocumentMetadata)) {
            return false;
        } else {
            DocumentMetadata other = (DocumentMetadata)obj;
            // Compares the string and Date fields with null-aware equality and the int and long
            // fields with plain comparison, in the same order hashCode folds them.
            if (!Intrinsics.areEqual(this.mimeType, other.mimeType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastModified, other.lastModified)) {
                return false;
            } else if (this.flags != other.flags) {
                return false;
            } else if (this.size != other.size) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them. mimeType,
        // lastModified and name are dereferenced directly, so they must be non-null when hashing.
        int result = HashUtils.hashString(this.mimeType.hashCode() * 31, 31, this.displayName);
        result = (this.lastModified.hashCode() + result) * 31;
        result = ResultFailure.hashLong(ResultFailure.hashInt(this.flags, result, 31), 31, this.size);
        return this.name.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DocumentMetadata(mimeType=");
        builder.append(this.mimeType);
        builder.append(", displayName=");
        builder.append(this.displayName);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(", flags=");
        builder.append(this.flags);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", name=");
        // Hands name and the closing parenthesis to appendAndClose to finish the text.
        return ResultFailure.appendAndClose(builder, this.name, ')');
    }
}
