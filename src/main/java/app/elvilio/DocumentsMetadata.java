/*
 * Serializable value that wraps one list of document metadata items, with equality, hash code and
 * string form all taken from that list. Its Companion hands out DocumentsMetadataSerializer, and
 * $childSerializers supplies the one serializer used for the list. Class initialization registers
 * the type by name in ClassRegistry.
 */
package app.elvilio;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

@G7.f_2
public final class DocumentsMetadata {

    public static final Companion Companion = new Companion();

    /**
     * Single entry for the items property: an M7.c_2 built with
     * DocumentMetadataSerializer.INSTANCE and 0.
     */
    public static final G7.a[] $childSerializers = new G7.a[]{
            new M7.c_2(DocumentMetadataSerializer.INSTANCE, 0)
    };

    /** $childSerializers under the name the generated serializer reads. */
    public static final G7.a[] serializers = $childSerializers;

    /**
     * hashCode calls items.hashCode() directly, so items must be non-null there; equals goes
     * through Intrinsics.areEqual and accepts null.
     */
    public final ArrayList items;

    static {
        ConcurrentHashMap registeredTypes = TypeRegistry.types;
        // Runs once, when the class is first initialized, so the registration exists before any
        // instance is used.
        ClassRegistry.register("com.fennetix.elvilio.sharedfolder.DocumentsMetadata", f6.t_2.a.b(DocumentsMetadata.class));
    }

    public DocumentsMetadata(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        // Only items is compared; null or any other type gives false.
        if (!(other instanceof DocumentsMetadata)) {
            return false;
        }
        DocumentsMetadata that = (DocumentsMetadata) other;
        return Intrinsics.areEqual(this.items, that.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "DocumentsMetadata(items=" + this.items + ")";
    }

    /** DocumentsMetadata.Companion: hands out the generated serializer. */
    public static final class Companion implements DocumentsMetadataCompanion {
        public final kotlinx.serialization.KSerializer serializer() {
            return DocumentsMetadataSerializer.INSTANCE;
        }
    }
}
