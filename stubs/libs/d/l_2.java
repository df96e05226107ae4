// androidx.activity.ComponentActivity under the name the code calls: e(activity) = its
// onBackPressed (the activity's back-press runnable).
package d;

import androidx.activity.ComponentActivity;

public abstract class l_2 extends ComponentActivity {
    @SuppressWarnings("deprecation")
    public static void e(l_2 activity) {
        activity.onBackPressed();
    }
}
