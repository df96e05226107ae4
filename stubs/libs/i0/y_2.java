// androidx.fragment.app.Fragment under the name the code calls: T = startActivityForResult.
package i0;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class y_2 extends Fragment {
    /** mView as the compiled copy of Fragment's postponed-transition runnable reads it. */
    public android.view.View S;

    /** ensureAnimationInfo, as that runnable calls it (only its presence is used). */
    public Object e() {
        return this;
    }

    @SuppressWarnings("deprecation")
    public final void T(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
