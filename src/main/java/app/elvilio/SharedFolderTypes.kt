package app.elvilio

/** A directory's entries, as the shared-folder provider returns them from readDir. */
typealias DirectoryListing = DocumentsMetadata

/** One entry's attributes, as the shared-folder provider returns them from getAttributes. */
typealias FuseFileInfo = DocumentMetadata
