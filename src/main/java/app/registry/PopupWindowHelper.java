package app.registry;

import app.elvilio.ClassRegistry;
import kotlin.reflect.KClass;

/** The VBinder wire-name registry (ClassRegistry) under the name the models register through. */
public final class PopupWindowHelper {
    private PopupWindowHelper() {
    }

    public static void register(String name, KClass type) {
        ClassRegistry.register(name, type);
    }
}
