// A merged helper under the name the code calls; as okhttp's TaskRunner backend (i = its
// executor) and as a disk-buffering file helper (kind 16 with a directory). Only the members the
// code reads stand here.
package A1;

public class k implements androidx.core.view.accessibility.AccessibilityViewCommand {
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

    /**
     * Kind 9: ViewPager2's PageAwareAccessibilityProvider backward page action: the pager (the
     * view the action is set on) moves to the previous item (smoothly) when user input is enabled.
     */
    @Override
    public boolean perform(android.view.View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        if (kind != 9) {
            throw new UnsupportedOperationException("A1.k kind " + kind);
        }
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
        return true;
    }
}
