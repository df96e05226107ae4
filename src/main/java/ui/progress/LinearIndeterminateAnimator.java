/*
 * Runs a looping indeterminate animation in 333 ms cycles, with repeats handled by a
 * SwitchingAnimatorListener. startAnimator creates the animator the first time, marks the colours
 * for update, sets currentSegment to 1, fills every segment colour with the first indicator colour
 * at the drawable's alpha, and starts the loop. Only cancelAnimations stops it. stopAnimator and
 * both end-listener methods are empty, so this animator never plays out a final cycle or reports
 * completion.
 */
package ui.progress;

import android.animation.ObjectAnimator;

import java.util.Arrays;

import animation.FractionProperty;
import animation.SwitchingAnimatorListener;

import easing.EasingCurve;

public final class LinearIndeterminateAnimator extends IndeterminateAnimatorBase {
    public static final FractionProperty ANIMATION_FRACTION = new FractionProperty(10, Float.class, "animationFraction");
    public ObjectAnimator animator;
    public int currentSegment = 1;
    public float startFraction;
    public boolean needsColorUpdate;
    public final EasingCurve tempBuffer;
    public final LinearIndicatorSpec spec;

    public LinearIndeterminateAnimator(LinearIndicatorSpec spec) {
        super(3);
        this.tempBuffer = new EasingCurve(1);
        this.spec = spec;
    }

    @Override
    public final void resetIndicatorColors() {
        this.needsColorUpdate = true;
        this.currentSegment = 1;
        int color = n2.l_2.m(this.spec.indicatorColors[0], ((DeviceManagerHolder) this.drawable).alpha);
        // Fills every entry, whatever the length of segmentColors.
        Arrays.fill((int[]) this.segmentColors, color);
    }

    @Override
    public final void startAnimator() {
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator.setDuration(333L);
            this.animator.setInterpolator(null);
            // -1 repeats without end, so only cancelAnimations stops the loop.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new SwitchingAnimatorListener(4, this));
        }
        // Same reset as resetIndicatorColors, so each start begins at segment 1 with the first
        // colour.
        this.needsColorUpdate = true;
        this.currentSegment = 1;
        int color = n2.l_2.m(this.spec.indicatorColors[0], ((DeviceManagerHolder) this.drawable).alpha);
        Arrays.fill((int[]) this.segmentColors, color);
        this.animator.start();
    }

    @Override
    public final void stopAnimator() {
    }

    @Override
    public final void cancelAnimations() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void setAnimationEndListener(FirstCallContinuation endListener) {
    }

    @Override
    public final void unregisterEndListener() {
    }
}
