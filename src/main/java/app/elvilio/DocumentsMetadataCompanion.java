package app.elvilio;

/** The companion of DocumentsMetadata (its serializer) under the name SharedFolderProvider2 holds it by. */
public interface DocumentsMetadataCompanion {
    kotlinx.serialization.KSerializer serializer();
}
