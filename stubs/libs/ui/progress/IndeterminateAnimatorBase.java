// Material's progressindicator IndeterminateAnimatorDelegate under the name the code calls
// (package-private in Material, so a stand-in with the members the code overrides and reads).
package ui.progress;

public abstract class IndeterminateAnimatorBase {
    public DeviceManagerHolder drawable;
    /** Start and end fraction of each indicator segment. */
    public final float[] segmentPositions;
    public final int[] segmentColors;
    /** The value animation.FractionProperty drives. */
    public float animationFraction;

    protected IndeterminateAnimatorBase(int indicatorCount) {
        this.segmentPositions = new float[indicatorCount * 2];
        this.segmentColors = new int[indicatorCount];
    }

    public void registerDrawable(DeviceManagerHolder drawable) {
        this.drawable = drawable;
    }

    public abstract void cancelAnimations();

    public abstract void resetIndicatorColors();

    public abstract void startAnimator();

    public abstract void stopAnimator();

    public abstract void setAnimationEndListener(FirstCallContinuation endListener);

    public abstract void unregisterEndListener();
}
