// An unidentified AppCompat view under the name the code calls (its runnable clears s and
// refreshes the drawable state); drawableStateChanged is opened up for that runnable.
package app.usb2;

import android.content.Context;
import android.view.View;

public abstract class q0_2 extends View {
    public Object s;

    public q0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
