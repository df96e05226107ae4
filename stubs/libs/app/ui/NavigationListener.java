// Material's NavigationBarView.OnItemSelectedListener under the name TaggedHolder uses; of(view) reads the view's
// selected-item listener (private field selectedListener, which TaggedHolder's compiled code read as field l).
package app.ui;

import com.google.android.material.navigation.NavigationBarView;
import java.lang.reflect.Field;

public interface NavigationListener extends NavigationBarView.OnItemSelectedListener {
    static NavigationBarView.OnItemSelectedListener of(NavigationBarView view) {
        try {
            Field field = NavigationBarView.class.getDeclaredField("selectedListener");
            field.setAccessible(true);
            return (NavigationBarView.OnItemSelectedListener) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
