// androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat under the
// name the code calls: e_2(actionId) = AccessibilityActionCompat(actionId, null).
package S;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class e_2 extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public e_2(int actionId) {
        super(actionId, null);
    }
}
