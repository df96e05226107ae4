/*
 * Records the surface's position and size on MainFragment whenever the view is laid out again,
 * giving FragmentEventHandler the offsets and divisors it uses to scale touches.
 */
package app.device;

import android.view.SurfaceView;
import android.view.View;

import app.common.Logger2;
import app.surface.SurfaceHelper;
import app.surface.SurfaceHelperCompanion;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

public final class SurfaceLayoutListener implements View.OnLayoutChangeListener {
    public final MainFragment fragment;
    public final SurfaceView surfaceView;

    public SurfaceLayoutListener(MainFragment mainFragment, SurfaceView surfaceView) {
        this.fragment = mainFragment;
        this.surfaceView = surfaceView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        SurfaceHelper.Companion.getClass();
        MainFragment mainFragment = this.fragment;
        mainFragment.pageWidthPx = (int) SurfaceHelperCompanion.getSurfaceX(this.surfaceView);
        mainFragment.pageHeightPx = (int) SurfaceHelperCompanion.getSurfaceY(this.surfaceView);
        // i and i3 are the new left and right edges, and i2 and i4 the new top and bottom; the old
        // bounds in i5 to i8 are ignored. Example: left 0 and right 1080 store 1080 in pageIndex.
        mainFragment.pageIndex = i3 - i;
        mainFragment.pageCount = i4 - i2;
        Logger2.info(mainFragment.createLogger(), "surface re-layout to " + mainFragment.pageWidthPx + "," + mainFragment.pageHeightPx + " " + mainFragment.pageIndex + "x" + mainFragment.pageCount);
    }
}
