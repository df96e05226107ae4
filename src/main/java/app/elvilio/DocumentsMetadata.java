package app.elvilio;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable wrapper around a list of document metadata entries.
 */
@Serializable
public final class DocumentsMetadata {

    public static final PayloadSerializers2 Companion = new PayloadSerializers2();

    /**
     * A single entry, for items, built around DocumentMetadataSerializer.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{
            new ArrayListSerializer(DocumentMetadataSerializer.INSTANCE)
    };

    public final ArrayList items;

    static {
        ConcurrentHashMap registeredTypes = ClassRegistry.typeMap;
        // Runs once when the class loads and pairs the serial name with this class.
        ClassRegistry.register("com.fennetix.elvilio.sharedfolder.DocumentsMetadata", Reflection.getOrCreateKotlinClass(DocumentsMetadata.class));
    }

    public DocumentsMetadata(ArrayList items) {
        this.items = items;
    }

    /**
     * Equality and hashCode depend on items alone.
     */
    @Override
    public final boolean equals(Object other) {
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
}
