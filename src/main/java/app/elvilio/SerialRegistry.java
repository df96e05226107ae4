package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

/** The VBinder wire-name map (ClassRegistry.typeMap) under the name SharedFolderService reads. */
public final class SerialRegistry {
    public static final ConcurrentHashMap entries = ClassRegistry.typeMap;

    private SerialRegistry() {
    }
}
