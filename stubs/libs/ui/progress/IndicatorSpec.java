// Material's BaseProgressIndicatorSpec under the name the code calls. Material's class cannot be
// extended from here (its validateSpec() is package-private), so this stand-in holds the same
// public fields with Material's defaults (4 dp track, colorPrimary indicator, no XML attributes).
package ui.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

public abstract class IndicatorSpec {
    public int trackThickness;
    public int cornerRadius;
    public int[] indicatorColors = new int[0];
    public int trackColor;
    public int showAnimationBehavior;
    public int hideAnimationBehavior;

    protected IndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (context == null) {
            return;
        }
        this.trackThickness = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.getResources().getDisplayMetrics()));
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            this.indicatorColors = new int[]{value.data};
            // Material's default track colour: the indicator colour at the disabled alpha (0.2).
            this.trackColor = com.google.android.material.color.MaterialColors.compositeARGBWithAlpha(value.data, 51);
        }
    }

    public abstract void validateSpec();
}
