// kotlin-reflect's AnnotationsTypeAttribute(annotations) under the name the code calls.
package i7;

public final class g_2 {
    public final u6.h_2 a;

    public g_2(u6.h_2 annotations) {
        this.a = annotations;
    }
}
