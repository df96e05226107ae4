// androidx.core MenuHostHelper's provider entry under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.core;

import androidx.appcompat.widget.Toolbar;

import java.util.Collections;
import java.util.List;

public final class MenuProviderEntry {
    public final Listener listener;

    public MenuProviderEntry(Listener listener) {
        this.listener = listener;
    }

    /** Told that the menu changed. */
    public interface Listener {
        void onMenuChanged();
    }

    /**
     * The toolbar's menu providers. The library keeps that list inside the toolbar, out of reach
     * of this appcompat version's API, so none are returned.
     */
    public static List<MenuProviderEntry> entriesOf(Toolbar toolbar) {
        return Collections.emptyList();
    }
}
