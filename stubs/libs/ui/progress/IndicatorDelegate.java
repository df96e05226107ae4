// Material's progressindicator DrawingDelegate under the name the code calls (package-private in
// Material, so a stand-in with the members the code overrides and reads).
package ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class IndicatorDelegate {
    public IndicatorSpec spec;
    public DeviceManagerHolder drawable;

    public IndicatorDelegate(IndicatorSpec spec) {
        this.spec = spec;
    }

    public abstract void prepareCanvas(Canvas canvas, Rect bounds, float trackThicknessFraction);

    public abstract void fillTrack(Canvas canvas, Paint paint);

    public abstract void fillSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color);

    public abstract int getIntrinsicHeight();

    public abstract int getOpacity();

    public void registerDrawable(DeviceManagerHolder drawable) {
        this.drawable = drawable;
    }
}
