/*
 * Adds the indicator type, mirroring and spacing to the shared spec, and rejects settings the
 * type-0 animation cannot draw.
 */
package ui.progress;

import android.content.Context;
import android.util.AttributeSet;

public final class LinearIndicatorSpec extends IndicatorSpec {
    public int indicatorType;
    public boolean mirrored;
    public int indicatorSpacing;

    @Override
    public final void validateSpec() {
        // Type 0 is the contiguous indeterminate animation.
        if (this.indicatorType == 0) {
            // Any positive corner radius fails for type 0; a list of only two colours fails as
            // well.
            if (this.cornerRadius > 0) {
                throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
            }
            if (this.indicatorColors.length < 3) {
                throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }

    public LinearIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
