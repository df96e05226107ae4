// androidx.core.view.ViewCompat under the name the code calls: l = setOnApplyWindowInsetsListener.
package R;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class z_2 {
    private z_2() {
    }

    public static void l(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
