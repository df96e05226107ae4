// androidx.appcompat.app.AlertDialog.Builder under the name the code calls: j = P (the alert
// params, an i.b_2), b() = create().
package B2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class e_2 {
    private final Context context;
    public final i.b_2 j = new i.b_2();

    public e_2(Context context) {
        this.context = context;
    }

    public AlertDialog b() {
        return new AlertDialog.Builder(context)
                .setTitle(j.d)
                .setMessage(j.f)
                .setPositiveButton(j.g, j.h)
                .setNegativeButton(j.i, j.j)
                .create();
    }
}
