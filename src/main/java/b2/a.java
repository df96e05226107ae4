package b2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import n2.l_2;

import app.usb2.x_2;

public final class a extends x_2 {
    /**
     * ColorStateList takes the first row that matches, and a negative attribute means the state is
     * absent, so these rows must stay in the same order as the colors below.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList materialThemeColorsTintList;

    public boolean useMaterialThemeColors;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied again on attach only if no button tint is set by then, so an
        // explicit tint set earlier is kept.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the button tint entirely, including a tint that did not come from here.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once on first use and cached; later calls return the same list.
        if (materialThemeColorsTintList == null) {
            int[] colorsList =
                    new int[] {
                            l_2.s(this, 2130968838),
                            l_2.s(this, 2130968857),
                            l_2.s(this, 2130968880),
                    };

            // Each state color is layered over the third theme color
            materialThemeColorsTintList =
                    new ColorStateList(
                            ENABLED_CHECKED_STATES,
                            new int[] {
                                    l_2.D(colorsList[2], 1.00F, colorsList[0]),
                                    l_2.D(colorsList[2], 0.54F, colorsList[1]),
                                    l_2.D(colorsList[2], 0.38F, colorsList[1]),
                                    l_2.D(colorsList[2], 0.38F, colorsList[1])
                            }
                    );
        }
        return materialThemeColorsTintList;
    }
}
