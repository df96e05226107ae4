package app.widget;

import app.elvilio.ClassRegistry;
import kotlin.reflect.KClass;

/** The VBinder wire-name registry (ClassRegistry) under the name the interfaces register through. */
public final class PopupWindowHelper {
    private PopupWindowHelper() {
    }

    public static void register(String name, KClass type) {
        ClassRegistry.register(name, type);
    }
}
