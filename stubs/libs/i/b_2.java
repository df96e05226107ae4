// androidx.appcompat's AlertController.AlertParams under the name the code calls: d title, f message,
// g/h positive button text and listener, i/j negative button text and listener.
package i;

import android.content.DialogInterface;

public final class b_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
