package views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the restore host screen (activity_restore): root and back icon. */
public final class LocationBinding {
    public final ConstraintLayout root;
    public final View icon;

    public LocationBinding(ConstraintLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public View getRoot() {
        return root;
    }
}
