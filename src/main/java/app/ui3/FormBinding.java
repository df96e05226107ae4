/*
 * Bundles the views of one form so code can reach them through named final fields that are set
 * once in the constructor. The root layout passed first is accepted but not stored, and the
 * message view can be reached under two field names.
 */
package app.ui3;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Holds the views of a form layout. */
public final class FormBinding {

    /** Row layout */
    public final ConstraintLayout bodyRow;
    public final EditText inputField;
    public final TextView messageText;
    /** The message text under the name the feedback type popup sets the chosen type into. */
    public final TextView typeText;
    public final AppCompatEditText passwordField;
    /** Row layout */
    public final ConstraintLayout headerRow;
    public final SwitchCompat notifySwitch;
    public final SwitchCompat rememberSwitch;
    public final AppCompatButton confirmButton;

    /**
     * Parameters are positional and several share a type, so two ConstraintLayout or SwitchCompat
     * arguments swapped at a call site still compile but bind the wrong views.
     */
    public FormBinding(
        ConstraintLayout formRoot,
        AppCompatButton confirmButton,
        ConstraintLayout bodyRow,
        ConstraintLayout headerRow,
        EditText inputField,
        AppCompatEditText passwordField,
        SwitchCompat rememberSwitch,
        SwitchCompat notifySwitch,
        TextView messageText
    ) {
        this.confirmButton = confirmButton;
        this.bodyRow = bodyRow;
        this.headerRow = headerRow;
        this.inputField = inputField;
        this.passwordField = passwordField;
        this.rememberSwitch = rememberSwitch;
        this.notifySwitch = notifySwitch;
        this.messageText = messageText;
        // This is the same reference as messageText, so text set through either field appears in
        // the one view.
        this.typeText = messageText;
    }
}
