// kotlin-reflect's TypeDeserializer lambdas under the name the code calls, on app.usb2.UsbMassStorageConnection's
// kind 9: kind 0 = classifierDescriptors (class name id -> classifier), kind 1 = typeAliasDescriptors (type alias
// name id -> alias), kind 2 = outer type of a ProtoBuf.Type (generateSequence step in notFoundClass).
package e7;

import app.usb2.UsbMassStorageConnection;
import kotlin.jvm.functions.Function1;

public final class A_2 implements Function1<Object, Object> {
    public final UsbMassStorageConnection a;
    public final int b;

    public A_2(UsbMassStorageConnection deserializer, int kind) {
        this.a = deserializer;
        this.b = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (b == 2) {
            return n2.l_2.H((M6.Q_2) value, ((Y2.a) a.device).d);
        }
        // Kinds 0 and 1 look the class or alias up through the deserialization components' module.
        throw new UnsupportedOperationException("TypeDeserializer's classifier lookup of kotlin-reflect's internals is not served");
    }
}
