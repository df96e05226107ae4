// androidx.customview's ViewDragHelper under the name the code calls: f() = continueSettling(true),
// n(state) = setDragState; of(behavior) is a BottomSheetBehavior's helper.
package X;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class e_2 {
    public final ViewDragHelper helper;

    public e_2(ViewDragHelper helper) {
        this.helper = helper;
    }

    public static e_2 of(BottomSheetBehavior<?> behavior) {
        ViewDragHelper helper = BottomSheetAccess.viewDragHelper(behavior);
        return helper == null ? null : new e_2(helper);
    }

    public boolean f() {
        return helper.continueSettling(true);
    }

    public void n(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            helper.abort();
        }
    }
}
