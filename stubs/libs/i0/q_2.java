// androidx.fragment's DialogFragment internals under the name the code calls: k0 =
// mOnDismissListener, s0 = mDialog (the real fields are private).
package i0;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class q_2 {
    public DialogInterface.OnDismissListener k0;
    public Dialog s0;
}
