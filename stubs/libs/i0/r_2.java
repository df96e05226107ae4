// androidx.activity.result.ActivityResultLauncher under the name the code calls: a = launch.
package i0;

import androidx.activity.result.ActivityResultLauncher;

public abstract class r_2<I> extends ActivityResultLauncher<I> {
    public final void a(I input) {
        launch(input);
    }
}
