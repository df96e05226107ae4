package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

/** The VBinder wire-name registry (ClassRegistry.typeMap) under the name the models read. */
public final class SerializerRegistry {
    public static final ConcurrentHashMap entries = ClassRegistry.typeMap;

    private SerializerRegistry() {
    }
}
