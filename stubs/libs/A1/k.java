// A merged helper under the name the code calls; as okhttp's TaskRunner backend (i = its
// executor) and as a disk-buffering file helper (kind 16 with a directory). Only the members the
// code reads stand here.
package A1;

public class k {
    public final int kind;
    public final Object target;
    public Object i;

    public k(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10: opentelemetry-android's instrumentation loader; i = a lazy map (class name to
     * instrumentation) of the E3.a implementations that java.util.ServiceLoader finds.
     */
    public k(int kind) {
        this.kind = kind;
        this.target = null;
        this.i = new P5.q_2((kotlin.jvm.functions.Function0<Object>) () -> {
            java.util.Map<String, E3.a> found = new java.util.LinkedHashMap<>();
            for (E3.a instrumentation : java.util.ServiceLoader.load(E3.a.class)) {
                found.put(instrumentation.getClass().getName(), instrumentation);
            }
            return found;
        });
    }
}
