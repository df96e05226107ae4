package app.registry;

import app.elvilio.ClassRegistry;
import kotlin.reflect.KClass;

/** The VBinder wire-name registry (ClassRegistry) under the name the interfaces register through. */
public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static void register(String name, KClass type) {
        ClassRegistry.register(name, type);
    }
}
