package app.annotations;

import C6.E_2;

import Q5.o_2;

import R6.c_2;
import R6.d_2;
import R6.f_2;

import f6.i_2;

import java.util.LinkedHashSet;

public abstract class RepeatableAnnotationIds {
    public static final LinkedHashSet repeatableAnnotations;
    public static final d_2 repeatableAnnotationId;

    static {
        // The six class ids are converted once; LinkedHashSet keeps this order and drops any
        // duplicate.
        Iterable iterable = o_2.e0(new f_2[]{E_2.a_2, E_2.h, E_2.i, E_2.c, E_2.d, E_2.f});
        LinkedHashSet collection = new LinkedHashSet();
        c_2 companion = d_2.Companion;
        for (f_2 classId : (Iterable<f_2>) iterable) {
            companion.getClass();
            collection.add(c_2.b(classId));
        }

        repeatableAnnotations = collection;
        c_2 companion2 = d_2.Companion;
        f_2 repeatableAnnotationClassId = E_2.g;
        i_2.d(repeatableAnnotationClassId, "REPEATABLE_ANNOTATION");

        companion2.getClass();
        // The one id kept outside the set, built the same way.
        repeatableAnnotationId = c_2.b(repeatableAnnotationClassId);
    }
}
