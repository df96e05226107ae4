// androidx.interpolator FastOutSlowInInterpolator (kind 1) under the name the code calls.
package easing;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class EasingCurve extends FastOutSlowInInterpolator {
    public final int kind;

    public EasingCurve(int kind) {
        this.kind = kind;
    }
}
