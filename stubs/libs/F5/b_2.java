// Stand-in for merged Consumer lambdas of opentelemetry-android, under the name the code calls:
// (6, sdk) tells a listener (a Consumer) the finished SDK; (7, rum) adds an instrumentation to the
// RUM object's list (E3.InstrumentationList).
package F5;

import java.util.function.Consumer;

public final class b_2 implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((Consumer<Object>) value).accept(target);
                break;
            case 7:
                ((E3.InstrumentationList) target).instrumentations().add(value);
                break;
            case 2:
                // An attributes extractor for an instrumenter builder (a5.f_2): addAttributesExtractor.
                ((a5.f_2) target).e.add(value);
                break;
            default:
                throw new UnsupportedOperationException("F5.b_2 kind " + kind);
        }
    }
}
