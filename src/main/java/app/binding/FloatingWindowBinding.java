package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennetix.elvilio.client.app.R;

/** View binding of popup_device_confirm, the shutdown / reboot confirm popup of the device page. */
public final class FloatingWindowBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final AppCompatTextView infoText;
    public final TextView tipText;

    public FloatingWindowBinding(ConstraintLayout root, AppCompatImageView closeButton, AppCompatButton confirmButton,
            AppCompatButton cancelButton, AppCompatTextView infoText, TextView tipText) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.infoText = infoText;
        this.tipText = tipText;
    }

    public View getRoot() {
        return root;
    }

    public static FloatingWindowBinding inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.popup_device_confirm, null, false);
        return new FloatingWindowBinding((ConstraintLayout) v, v.findViewById(R.id.popup_confirm_close),
                v.findViewById(R.id.popup_confirm_ok), v.findViewById(R.id.popup_confirm_cancel),
                v.findViewById(R.id.popup_confirm_info), v.findViewById(R.id.popup_confirm_tip));
    }
}
