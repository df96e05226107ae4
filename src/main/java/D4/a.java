// kotlin-reflect's visitor for an annotation nested as an argument (AbstractBinaryClassAnnotationLoader's
// visitAnnotation visitor) under the name the code calls: it hands every argument on to the nested annotation's
// own visitor and, at the end, stores the single collected annotation under name in the outer visitor's map.
package D4;

import java.util.ArrayList;
import java.util.HashMap;

import app.usb2.UsbMassStorageConnection;

public final class a implements K6.s_2 {
    public final UsbMassStorageConnection a;
    public final UsbMassStorageConnection b;
    public final R6.i_2 c;
    public final ArrayList d;

    public a(UsbMassStorageConnection visitor, UsbMassStorageConnection outer, R6.i_2 name, ArrayList list) {
        this.a = visitor;
        this.b = outer;
        this.c = name;
        this.d = list;
    }

    @Override
    public void s(R6.i_2 name, Object value) {
        a.s(name, value);
    }

    @Override
    public void o(R6.i_2 name, W6.f_2 value) {
        a.o(name, value);
    }

    @Override
    public void p(R6.i_2 name, R6.d_2 enumClassId, R6.i_2 entryName) {
        a.p(name, enumClassId, entryName);
    }

    @Override
    public K6.s_2 q(R6.d_2 classId, R6.i_2 name) {
        return a.q(classId, name);
    }

    @Override
    public K6.t_2 n(R6.i_2 name) {
        return a.n(name);
    }

    @Override
    public void m() {
        a.m();
        // AnnotationValue(list.single())
        ((HashMap) b.manager).put(c, new W6.g_2(kotlin.collections.CollectionsKt.single(d)));
    }
}
