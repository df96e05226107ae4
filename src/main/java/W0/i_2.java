// kotlin-reflect's array-argument visitor (AbstractBinaryClassAnnotationLoader's visitArray result) under the name
// the code calls: made by app.usb2.UsbMassStorageConnection.n(name) with the loader, the argument name and the
// annotation visitor it belongs to.
package W0;

import app.usb2.UsbMassStorageConnection;

public final class i_2 implements K6.t_2 {
    public final K6.f_2 a;
    public final R6.i_2 b;
    public final UsbMassStorageConnection c;

    public i_2(K6.f_2 loader, R6.i_2 name, UsbMassStorageConnection visitor) {
        this.a = loader;
        this.b = name;
        this.c = visitor;
    }
}
