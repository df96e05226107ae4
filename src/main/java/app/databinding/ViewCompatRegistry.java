package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the device info screen (activity_device_info). */
public final class ViewCompatRegistry {
    public final ConstraintLayout root;
    public final AppCompatEditText etDeviceName;
    public final ImageView backButton;
    public final ConstraintLayout main;
    /** MEID text. */
    public final AppCompatTextView primary;
    /** Version text. */
    public final AppCompatTextView extra;
    /** The device name field (same view as etDeviceName). */
    public final AppCompatEditText input;

    public ViewCompatRegistry(ConstraintLayout root, AppCompatEditText etDeviceName, ImageView backButton,
            ConstraintLayout main, AppCompatTextView tvMeid, AppCompatTextView tvVersion, int kind) {
        this.root = root;
        this.etDeviceName = etDeviceName;
        this.backButton = backButton;
        this.main = main;
        this.primary = tvMeid;
        this.extra = tvVersion;
        this.input = etDeviceName;
    }

    public View getRoot() {
        return root;
    }
}
