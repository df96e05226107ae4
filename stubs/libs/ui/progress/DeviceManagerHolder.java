// Material's progressindicator IndeterminateDrawable under the name the code calls (Material's
// constructor is package-private): draws the delegate's track and the animator's segments and
// runs the animator while visible.
package ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DeviceManagerHolder extends Drawable {
    public final IndicatorSpec spec;
    public final IndicatorDelegate drawingDelegate;
    public final IndeterminateAnimatorBase animatorDelegate;
    public final Paint paint = new Paint();
    public int alpha = 255;
    public boolean showing;
    public boolean hiding;

    public DeviceManagerHolder(IndicatorSpec spec, IndicatorDelegate drawingDelegate, IndeterminateAnimatorBase animatorDelegate) {
        this.spec = spec;
        this.drawingDelegate = drawingDelegate;
        this.animatorDelegate = animatorDelegate;
        drawingDelegate.registerDrawable(this);
        animatorDelegate.registerDrawable(this);
    }

    public boolean isShowing() {
        return this.showing;
    }

    public boolean isHiding() {
        return this.hiding;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        this.animatorDelegate.cancelAnimations();
        if (visible) {
            this.animatorDelegate.startAnimator();
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || !isVisible() || !canvas.getClipBounds(new Rect())) {
            return;
        }
        canvas.save();
        this.drawingDelegate.prepareCanvas(canvas, bounds, 1.0f);
        this.drawingDelegate.fillTrack(canvas, this.paint);
        int[] colors = this.animatorDelegate.segmentColors;
        float[] positions = this.animatorDelegate.segmentPositions;
        for (int i = 0; i < colors.length; i++) {
            this.drawingDelegate.fillSegment(canvas, this.paint, positions[i * 2], positions[i * 2 + 1], colors[i]);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawingDelegate.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
