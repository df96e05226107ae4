/*
 * Supplies the type's serializer, building a new ContinuationBase on every call rather than
 * reusing one instance.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class SharedFolderServiceCompanion {
    public static final SharedFolderServiceCompanion INSTANCE = new SharedFolderServiceCompanion();

    public final KSerializer serializer() {
        return new ContinuationBase();
    }
}
