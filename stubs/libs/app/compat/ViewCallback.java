// androidx.core AccessibilityViewCommand under the name TaggedHolder implements: perform(view, arguments) = canScroll(view).
package app.compat;

import android.view.View;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface ViewCallback extends AccessibilityViewCommand {
    boolean canScroll(View view);

    @Override
    default boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return canScroll(view);
    }
}
