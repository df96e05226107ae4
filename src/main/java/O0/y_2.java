package O0;

import kotlin.reflect.KClass;

/**
 * Static helpers R8 merged into one class; the members the code calls. d registers a VBinder
 * type's wire name (app.elvilio.ClassRegistry.register).
 */
public final class y_2 {
    private y_2() {
    }

    /** kotlin.collections.builders.SetBuilder.build (R5.l_2 is the builder and the built set). */
    public static R5.l_2 i(R5.l_2 builder) {
        return builder;
    }

    public static void d(String name, KClass type) {
        app.elvilio.ClassRegistry.register(name, type);
    }

    /** kotlinx.serialization's buildSerialDescriptor(serialName, kind, typeParameters) with no elements (EventHandler kind 0). */
    public static K7.g_2 l(String serialName, kotlinx.serialization.descriptors.SerialKind kind, K7.g_2[] typeParameters) {
        return K7.g_2.of(kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE));
    }

    /** kotlin-reflect's KotlinTypeFactory.simpleType(attributes, constructor, arguments, nullable) (UsbMassStorageConnection kind 9). */
    public static app.types.B_2 m0(app.types.N_2 attributes, app.types.S_2 constructor, java.util.List<?> arguments, boolean nullable) {
        throw new UnsupportedOperationException("KotlinTypeFactory.simpleType of kotlin-reflect's internals is not served");
    }
}
