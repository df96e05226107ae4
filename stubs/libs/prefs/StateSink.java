// androidx.datastore.preferences.core.Preferences (get) / MutablePreferences (put = set) under the
// name the code casts settings snapshots and edit blocks to: holds the library's preferences.
package prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public class StateSink {
    public final Preferences snapshot;

    public StateSink(Preferences snapshot) {
        this.snapshot = snapshot;
    }

    public final <T> T get(Preferences.Key<T> key) {
        return snapshot.get(key);
    }

    public final <T> void put(Preferences.Key<T> key, T value) {
        ((MutablePreferences) snapshot).set(key, value);
    }

    /** The library's preferences as one of these (already wrapped ones unchanged); anything else unchanged. */
    public static Object adapt(Object value) {
        if (value instanceof Preferences) {
            return new StateSink((Preferences) value);
        }
        return value;
    }
}
