/*
 * Gives code named, final access to the rows, icon and switches of one settings layout, all set
 * once in the constructor. The root row passed first is not stored, and the second row can be
 * reached under two names.
 */
package app.ui3;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Holds the views of a layout with five rows, an icon and five switches. */
public final class SettingsBinding {

    public final SwitchCompat switchFive;
    public final SwitchCompat switchFour;
    public final SwitchCompat switchOne;
    public final SwitchCompat switchThree;
    public final SwitchCompat switchTwo;
    public final ImageView icon;
    public final ConstraintLayout rowFive;
    public final ConstraintLayout rowFour;
    public final ConstraintLayout rowOne;
    public final ConstraintLayout rowThree;
    public final ConstraintLayout rowTwo;
    /** rowTwo under the name the permissions screen reads: the background-location row. */
    public final ConstraintLayout conBglocation;

    /**
     * Rows and switches are taken in one-to-five order even though the fields are declared in
     * reverse order. Arguments of the same type swapped at a call site still compile but bind the
     * wrong views.
     */
    public SettingsBinding(
        ConstraintLayout rowRoot,
        ConstraintLayout rowOne,
        ConstraintLayout rowTwo,
        ConstraintLayout rowThree,
        ConstraintLayout rowFour,
        ConstraintLayout rowFive,
        ImageView icon,
        SwitchCompat switchOne,
        SwitchCompat switchTwo,
        SwitchCompat switchThree,
        SwitchCompat switchFour,
        SwitchCompat switchFive
    ) {
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        // Both names hold one reference, so a change made through either of them affects the
        // single row.
        this.conBglocation = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.icon = icon;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
    }
}
