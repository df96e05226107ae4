package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.reflect.KClass;

/** The VBinder wire-name registry (ClassRegistry) under the name CamService and the models read. */
public final class TypeRegistry {
    /** Wire name to class, ClassRegistry.typeMap. */
    public static final ConcurrentHashMap entries = ClassRegistry.typeMap;

    public static final ConcurrentHashMap types = ClassRegistry.typeMap;

    private TypeRegistry() {
    }

    public static void register(String name, KClass type) {
        ClassRegistry.register(name, type);
    }
}
