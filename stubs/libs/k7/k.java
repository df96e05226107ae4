// kotlin-reflect's ErrorTypeKind (kotlin.reflect.jvm.internal.impl.types.error) under the name the code calls: the
// kinds app.usb2.UsbMassStorageConnection's TypeDeserializer role names, with the library's debug messages.
package k7;

public enum k {
    UNKNOWN_TYPE("Unknown type"),
    TYPE_FOR_ERROR_TYPE_CONSTRUCTOR("Type for error type constructor (%s)"),
    NO_RECORDED_TYPE("Not found recorded type for %s"),
    INCONSISTENT_SUSPEND_FUNCTION("Inconsistent suspend function type in metadata with constructor %s"),
    CANNOT_LOAD_DESERIALIZE_TYPE_PARAMETER("Unknown type parameter %s. Please try recompiling module containing \"%s\""),
    CANNOT_LOAD_DESERIALIZE_TYPE_PARAMETER_BY_NAME("Couldn't deserialize type parameter %s in %s");

    public final String a;

    k(String debugMessage) {
        this.a = debugMessage;
    }
}
