// androidx.recyclerview's FastScroller under the name the code calls: z = mShowHideAnimator,
// A = mAnimationState.
package v0;

import android.animation.ValueAnimator;

public abstract class r_2 {
    public ValueAnimator z;
    public int A;
}
