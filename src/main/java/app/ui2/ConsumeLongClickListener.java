/*
 * Long-click listener that consumes every long press.
 */
package app.ui2;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so the view's default long-press
        // handling does not run.
        return true;
    }
}
