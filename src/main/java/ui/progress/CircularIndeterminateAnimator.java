/*
 * Drives a two-colour-slot indeterminate progress animation on the drawable held by the base
 * class. startAnimator builds both animators the first time: a looping 0-to-1 run of 1800 ms and a
 * one-shot end animator that writes the same fraction property. It then resets both segment
 * colours to the first indicator colour at the drawable's alpha and starts the loop. Each repeat
 * of the loop moves segmentIndex to the next colour through IndeterminateAnimatorListener.
 * stopAnimator cancels the loop and, on a visible drawable, plays out the rest of the cycle, after
 * which the listener notifies endListener.
 */
package ui.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import animation.FractionProperty;

public final class CircularIndeterminateAnimator extends IndeterminateAnimatorBase {
    public static final int[] PRIMARY_DURATION_OFFSETS = {533, 567, 850, 750};
    public static final int[] SECONDARY_DURATION_OFFSETS = {1267, 1000, 333, 0};
    /**
     * Both animators write through this property, so the end animator continues from wherever the
     * loop stopped.
     */
    public static final FractionProperty ANIMATION_FRACTION = new FractionProperty(11, Float.class, "animationFraction");
    public final LinearIndicatorSpec spec;
    public final Interpolator[] interpolators;
    public ObjectAnimator repeatingAnimator;
    public ObjectAnimator endAnimator;
    /**
     * Index into spec.indicatorColors for the current cycle, wrapped around by the repeat
     * listener.
     */
    public int segmentIndex = 0;
    public boolean segmentChanged;
    /**
     * Latest fraction in the range 0..1; stopAnimator uses it to size the end run.
     */
    public float animatedFraction;
    public FirstCallContinuation endListener = null;

    public CircularIndeterminateAnimator(Context context, LinearIndicatorSpec spec) {
        super(2);
        this.spec = spec;
        this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, 2130771997), AnimationUtils.loadInterpolator(context, 2130771998), AnimationUtils.loadInterpolator(context, 2130771999), AnimationUtils.loadInterpolator(context, 2130772000)};
    }

    @Override
    public final void resetIndicatorColors() {
        this.segmentIndex = 0;
        int color = n2.l_2.m(this.spec.indicatorColors[0], ((DeviceManagerHolder) this.drawable).alpha);
        ((int[]) this.segmentColors)[0] = color;
        ((int[]) this.segmentColors)[1] = color;
    }

    @Override
    public final void startAnimator() {
        FractionProperty property = ANIMATION_FRACTION;
        if (this.repeatingAnimator == null) {
            this.repeatingAnimator = ObjectAnimator.ofFloat(this, property, 0.0f, 1.0f);
            this.repeatingAnimator.setDuration(1800L);
            this.repeatingAnimator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the loop ends only through cancel.
            this.repeatingAnimator.setRepeatCount(-1);
            this.repeatingAnimator.addListener(new IndeterminateAnimatorListener(this, 0));
        }
        if (this.endAnimator == null) {
            // Built with only the end value; stopAnimator sets an explicit start and end before
            // each run.
            this.endAnimator = ObjectAnimator.ofFloat(this, property, 1.0f);
            this.endAnimator.setDuration(1800L);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new IndeterminateAnimatorListener(this, 1));
        }
        // Every start resets the colour cycle to the first colour.
        this.segmentIndex = 0;
        int color = n2.l_2.m(this.spec.indicatorColors[0], ((DeviceManagerHolder) this.drawable).alpha);
        ((int[]) this.segmentColors)[0] = color;
        ((int[]) this.segmentColors)[1] = color;
        this.repeatingAnimator.start();
    }

    @Override
    public final void cancelAnimations() {
        ObjectAnimator objectAnimator = this.repeatingAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void setAnimationEndListener(FirstCallContinuation endListener) {
        this.endListener = endListener;
    }

    @Override
    public final void unregisterEndListener() {
        this.endListener = null;
    }

    @Override
    public final void stopAnimator() {
        // Does nothing if startAnimator has never run or an end run is already in progress, so
        // repeated stop calls do not restart the finish.
        if (this.endAnimator == null || this.endAnimator.isRunning()) {
            return;
        }
        // Lets the current cycle run to its end instead of stopping abruptly.
        cancelAnimations();
        // On an invisible drawable the loop is only cancelled; the end animator never runs, so
        // endListener is not called.
        if (((DeviceManagerHolder) this.drawable).isVisible()) {
            this.endAnimator.setFloatValues(this.animatedFraction, 1.0f);
            // The remaining time is proportional to the remaining fraction: stopping at 0.25 gives
            // a run from 0.25 to 1 lasting 0.75 * 1800 = 1350 ms.
            this.endAnimator.setDuration((long) ((1.0f - this.animatedFraction) * 1800.0f));
            this.endAnimator.start();
        }
    }
}
