// androidx.core.view.ViewCompat under the name the code calls: a(view) = animate(view), whose
// e(value) = translationY(value) (ViewPropertyAnimatorCompat is final, so a small holder hands on).
package R;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class I_2 {
    private I_2() {
    }

    /** ViewCompat's static view map (only its presence is read by the compiled runnables). */
    public static final java.util.WeakHashMap<View, Object> a = new java.util.WeakHashMap<>();

    /** ViewPropertyAnimatorCompat under the names the code calls. */
    public static final class Animator {
        public final ViewPropertyAnimatorCompat animator;

        Animator(ViewPropertyAnimatorCompat animator) {
            this.animator = animator;
        }

        public Animator e(float value) {
            animator.translationY(value);
            return this;
        }
    }

    public static Animator a(View view) {
        return new Animator(ViewCompat.animate(view));
    }

    /** removeAccessibilityAction(view, actionId); the library also sends the state-change notice. */
    public static void i(View view, int actionId) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    /**
     * notifyViewAccessibilityStateChangedIfNeeded(view, changeType): package-private in the
     * library, whose removeAccessibilityAction (i) already sent it, so nothing more is sent here.
     */
    public static void g(View view, int changeType) {
    }

    /** replaceAccessibilityAction(view, action, null label, command). */
    public static void j(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action,
            androidx.core.view.accessibility.AccessibilityViewCommand command) {
        ViewCompat.replaceAccessibilityAction(view, action, null, command);
    }
}
