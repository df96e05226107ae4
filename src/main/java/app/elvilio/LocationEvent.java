package app.elvilio;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the restore result screen (fragment_restore_result): root and confirm button. */
public final class LocationEvent {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    /** As a location event (app.qr.TaggedHolder.onLocationEvent): the GnssService2 the fix goes to. */
    public Object target;

    public LocationEvent(ConstraintLayout root, AppCompatButton button) {
        this.root = root;
        this.button = button;
    }

    public View getRoot() {
        return root;
    }
}
