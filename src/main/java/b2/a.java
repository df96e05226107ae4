/*
 * Radio button that can tint itself from theme colours. setUseMaterialThemeColors(true) installs a
 * ColorStateList that is built once from three theme attributes and cached, while false clears the
 * tint. onAttachedToWindow reapplies the theme tint when the flag is set but the tint list has
 * since been cleared.
 */
package b2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

public final class a extends AppCompatRadioButton {
    /**
     * Covers all four combinations of enabled and checked, one per row, in the same order as the
     * colours built in getMaterialThemeColorsTintList. A negative attribute id matches when that
     * state is absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    /**
     * Built on first use and never rebuilt, so theme attribute changes after that first call are
     * not picked up.
     */
    public ColorStateList materialThemeColorsTintList;

    public boolean useMaterialThemeColors;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check stops this from overwriting a tint that was set elsewhere after the flag
        // was enabled.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            // Enabled and checked uses the first colour at full opacity, and enabled and unchecked
            // uses the second at alpha 0.54. Both disabled states use the second at 0.38, so a
            // disabled checked button looks the same as a disabled unchecked one.
            int[] colorsList =
                    new int[] {
                            MaterialColors.getColor(this, 2130968838),
                            MaterialColors.getColor(this, 2130968857),
                            MaterialColors.getColor(this, 2130968880),
                    };

            // Each state color is layered over the third theme color
            materialThemeColorsTintList =
                    new ColorStateList(
                            ENABLED_CHECKED_STATES,
                            new int[] {
                                    MaterialColors.layer(colorsList[2], colorsList[0], 1.00F),
                                    MaterialColors.layer(colorsList[2], colorsList[1], 0.54F),
                                    MaterialColors.layer(colorsList[2], colorsList[1], 0.38F),
                                    MaterialColors.layer(colorsList[2], colorsList[1], 0.38F)
                            }
                    );
        }
        return materialThemeColorsTintList;
    }
}
