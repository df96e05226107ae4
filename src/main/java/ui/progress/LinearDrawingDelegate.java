/*
 * Draws a horizontal progress track and its coloured segments in a coordinate system centred on
 * the bounds. prepareCanvas must run first for each draw: it moves the origin to the centre,
 * applies mirroring and the show or hide flips, clips to the track, and stores the width, scaled
 * height and corner radius. fillTrack then builds the rounded track path and keeps it in clipPath,
 * and fillSegment clips to that path, so fillTrack must run before any segment is drawn.
 */
package ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class LinearDrawingDelegate extends IndicatorDelegate {
    public Path clipPath;
    public float height;
    public float cornerRadius = 0.0f;
    public float width = 300.0f;

    public LinearDrawingDelegate(LinearIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void prepareCanvas(Canvas canvas, Rect bounds, float trackThicknessFraction) {
        this.width = bounds.width();
        LinearIndicatorSpec spec = (LinearIndicatorSpec) this.spec;
        float trackHeight = spec.trackThickness;
        float offsetX = (bounds.width() / 2.0f) + bounds.left;
        // The vertical centre is the middle of the bounds plus half of any height beyond the track
        // thickness. With bounds 40 tall and a 4-pixel track, the origin lands 20 + 18 = 38 below
        // the top, which puts the track at the bottom edge.
        float offsetY = (bounds.height() / 2.0f) + bounds.top + Math.max(0.0f, (bounds.height() - spec.trackThickness) / 2.0f);
        canvas.translate(offsetX, offsetY);
        if (spec.mirrored) {
            canvas.scale(-1.0f, 1.0f);
        }
        // The vertical flip when showing with behaviour 1 or hiding with behaviour 2 moves the
        // shift below to the opposite edge.
        if ((drawable.isShowing() && spec.showAnimationBehavior == 1) || (drawable.isHiding() && spec.hideAnimationBehavior == 2)) {
            canvas.scale(1.0f, -1.0f);
        }
        if (drawable.isShowing() || drawable.isHiding()) {
            // While showing or hiding, the track moves by (fraction - 1) * thickness / 2. At
            // fraction 0.5 and thickness 4 that is -1, so the 2-pixel track spans -2..0 against
            // one edge of the -2..2 clip.
            canvas.translate(0.0f, (trackThicknessFraction - 1.0f) * spec.trackThickness / 2.0f);
        }
        // The clip uses the full thickness, while the drawn height uses the scaled thickness.
        canvas.clipRect((-this.width) / 2.0f, (-trackHeight) / 2.0f, this.width / 2.0f, trackHeight / 2.0f);
        this.height = spec.trackThickness * trackThicknessFraction;
        this.cornerRadius = spec.cornerRadius * trackThicknessFraction;
    }

    @Override
    public final void fillTrack(Canvas canvas, Paint paint) {
        int trackColor = n2.l_2.m(((LinearIndicatorSpec) this.spec).trackColor, drawable.alpha);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        this.clipPath = new Path();
        RectF rect = new RectF((-this.width) / 2.0f, (-this.height) / 2.0f, this.width / 2.0f, this.height / 2.0f);
        this.clipPath.addRoundRect(rect, this.cornerRadius, this.cornerRadius, Path.Direction.CCW);
        canvas.drawPath(this.clipPath, paint);
    }

    @Override
    public final void fillSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
        // Zero-length segments draw nothing.
        if (startFraction == endFraction) {
            return;
        }
        // The segment starts two corner radii early so its rounded start stays hidden behind the track clip.
        float startX = ((-this.width) / 2.0f) + (this.width * startFraction) + (-2.0f * this.cornerRadius);
        float endX = ((-this.width) / 2.0f) + (this.width * endFraction);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.save();
        // save and restore keep this clip from narrowing later drawing on the same canvas.
        canvas.clipPath(this.clipPath);
        RectF rect = new RectF(startX, (-this.height) / 2.0f, endX, this.height / 2.0f);
        canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, paint);
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // Reports the full track thickness, whatever the current show or hide scaling.
        return ((LinearIndicatorSpec) this.spec).trackThickness;
    }

    @Override
    public final int getOpacity() {
        // -1 is the value of PixelFormat.OPAQUE.
        return -1;
    }
}
