// BottomSheetBehavior's package-private members (viewDragHelper, setStateInternal) for the
// compiled copy of its StateSettlingTracker (app.ui.RunnableTask kind 1).
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public final class BottomSheetAccess {
    private BottomSheetAccess() {
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
