// kotlin-reflect's TypeDeserializer annotation lambda under the name the code calls (kind 7, on
// app.usb2.UsbMassStorageConnection's kind 9): loads the type annotations of proto through the components'
// annotation loader.
package D6;

import app.usb2.UsbMassStorageConnection;
import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<Object> {
    public final UsbMassStorageConnection a;
    public final int b;
    public final Object c;

    public b_2(UsbMassStorageConnection deserializer, int kind, Object proto) {
        this.a = deserializer;
        this.b = kind;
        this.c = proto;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("loadTypeAnnotations of kotlin-reflect's internals is not served");
    }
}
