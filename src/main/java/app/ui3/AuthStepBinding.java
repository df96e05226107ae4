package app.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Step 3 of the add-device dialog (password or recovery key). The field names are those of the
 * merged binding class the dialog code was written against: device = root, manager = skip,
 * inEndpoint = submit, outEndpoint = QR scan, connection = code field, busInterface = title,
 * transport = description.
 */
public final class AuthStepBinding {
    public final ConstraintLayout device;
    public final AppCompatButton manager;
    public final AppCompatButton inEndpoint;
    public final AppCompatButton outEndpoint;
    public final AppCompatEditText connection;
    public final TextView busInterface;
    public final TextView transport;

    public AuthStepBinding(ConstraintLayout root, AppCompatButton button, AppCompatButton button2, AppCompatButton button3,
            AppCompatEditText editText, TextView textView, TextView textView2) {
        this.device = root;
        this.manager = button;
        this.inEndpoint = button2;
        this.outEndpoint = button3;
        this.connection = editText;
        this.busInterface = textView;
        this.transport = textView2;
    }

    public View getRoot() {
        return device;
    }

    /** The QR scan button. */
    public AppCompatButton getNextButton() {
        return outEndpoint;
    }

    public AppCompatButton getSkipButton() {
        return manager;
    }

    public AppCompatEditText getCodeEdit() {
        return connection;
    }

    public AppCompatButton getSubmitButton() {
        return inEndpoint;
    }

    /** Step 3 as a whole, shown or hidden by the dialog. */
    public ConstraintLayout getHintRow() {
        return device;
    }
}
