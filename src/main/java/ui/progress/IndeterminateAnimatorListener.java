/*
 * Listens to the animators of CircularIndeterminateAnimator, with type 0 attached to the repeating
 * loop and type 1 to the end animator. Each repeat of the loop moves the owner's colour index on
 * and flags the change. When the end animator finishes, the listener cancels the loop and reports
 * completion to the owner's endListener if one is set. All other events only call the adapter's
 * defaults.
 */
package ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndeterminateAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final CircularIndeterminateAnimator owner;

    public IndeterminateAnimatorListener(CircularIndeterminateAnimator owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animation);
                // Each cycle moves on to the next indicator color.
                CircularIndeterminateAnimator animator = this.owner;
                // Wraps around modulo the colour count: with three colours the index goes 0, 1, 2,
                // 0.
                animator.segmentIndex = (animator.segmentIndex + 1) % animator.spec.indicatorColors.length;
                animator.segmentChanged = true;
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animation);
                CircularIndeterminateAnimator animator = this.owner;
                // Cancelling here makes sure the loop has stopped before completion is reported.
                animator.cancelAnimations();
                if (animator.endListener != null) {
                    animator.endListener.onAnimationEnd((DeviceManagerHolder) animator.drawable);
                }
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
