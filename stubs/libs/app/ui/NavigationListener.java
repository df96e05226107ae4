// Material's NavigationBarView.OnItemSelectedListener under the name TaggedHolder uses; of(view) reads the view's
// selected-item listener (private field selectedListener, which TaggedHolder's compiled code read as field l).
package app.ui;

import app.ui2.InsetsPaddingListener;
import app.ui2.MainNavigationListener;
import com.google.android.material.navigation.NavigationBarView;
import java.lang.reflect.Field;

public interface NavigationListener extends NavigationBarView.OnItemSelectedListener {
    /** The main screen registers InsetsPaddingListener, whose navigation half is MainNavigationListener. */
    static NavigationBarView.OnItemSelectedListener of(NavigationBarView view) {
        try {
            Field field = NavigationBarView.class.getDeclaredField("selectedListener");
            field.setAccessible(true);
            NavigationBarView.OnItemSelectedListener listener = (NavigationBarView.OnItemSelectedListener) field.get(view);
            if (listener instanceof InsetsPaddingListener) {
                return new MainNavigationListener(((InsetsPaddingListener) listener).activity);
            }
            return listener;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
