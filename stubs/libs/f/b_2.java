// androidx.activity.result.ActivityResultCallback (r = onActivityResult) under the name the code implements.
package f;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void r(Object result);

    @Override
    default void onActivityResult(Object result) {
        r(result);
    }
}
