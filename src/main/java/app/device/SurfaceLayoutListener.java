package app.device;

import android.view.SurfaceView;
import android.view.View;

import app.common.Logger2;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

/**
 * Recomputes the surface geometry used to map touches, on every layout change of the watched view.
 */
public final class SurfaceLayoutListener implements View.OnLayoutChangeListener {
    public final MainFragment fragment;
    public final SurfaceView surfaceView;

    public SurfaceLayoutListener(MainFragment mainFragment, SurfaceView surfaceView) {
        this.fragment = mainFragment;
        this.surfaceView = surfaceView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        MainFragment mainFragment = this.fragment;
        int[] location = new int[2];
        this.surfaceView.getLocationOnScreen(location);
        mainFragment.setPageWidthPx(location[0]);
        mainFragment.setPageHeightPx(location[1]);
        mainFragment.setPageIndex(i3 - i);
        mainFragment.setPageCount(i4 - i2);
        Logger2.info(mainFragment.createLogger(), "surface re-layout to " + mainFragment.getPageWidthPx() + "," + mainFragment.getPageHeightPx() + " " + mainFragment.getPageIndex() + "x" + mainFragment.getPageCount());
    }
}
