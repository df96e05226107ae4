// androidx.datastore.preferences.core.MutablePreferences under the name the code calls: holds the
// edit's preferences; d = set.
package c0;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class b_2 extends prefs.StateSink {
    public final MutablePreferences preferences;

    public b_2(MutablePreferences preferences) {
        super(preferences);
        this.preferences = preferences;
    }

    @SuppressWarnings("unchecked")
    public void d(Preferences.Key<?> key, Object value) {
        preferences.set((Preferences.Key<Object>) key, value);
    }
}
