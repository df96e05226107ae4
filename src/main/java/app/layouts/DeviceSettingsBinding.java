package app.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the device settings screen (activity_device_settings): back button and four rows. */
public final class DeviceSettingsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout item1;
    public final ConstraintLayout item2;
    public final ConstraintLayout item3;
    public final ConstraintLayout item4;
    public final ImageView backButton;

    public DeviceSettingsBinding(ConstraintLayout root, ConstraintLayout item1, ConstraintLayout item2,
            ConstraintLayout item3, ConstraintLayout item4, ImageView backButton, ConstraintLayout main) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.backButton = backButton;
    }

    public View getRoot() {
        return root;
    }
}
