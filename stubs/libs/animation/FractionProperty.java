// Material's "animationFraction" android.util.Property (merged, by kind: 10 contiguous, 11 disjoint
// linear indeterminate animator) under the name the code calls. The copies' setAnimationFraction
// bodies are not in the tree, so it keeps the value in IndeterminateAnimatorBase.animationFraction
// and redraws the drawable.
package animation;

import android.util.Property;

import ui.progress.IndeterminateAnimatorBase;

public final class FractionProperty extends Property<IndeterminateAnimatorBase, Float> {
    public final int kind;

    public FractionProperty(int kind, Class<Float> type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(IndeterminateAnimatorBase animator) {
        return animator.animationFraction;
    }

    @Override
    public void set(IndeterminateAnimatorBase animator, Float value) {
        animator.animationFraction = value;
        if (animator.drawable != null) {
            animator.drawable.invalidateSelf();
        }
    }
}
