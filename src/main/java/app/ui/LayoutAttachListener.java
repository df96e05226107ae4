/*
 * Layout-change listener that waits until the container has a parent, then unregisters itself and
 * passes the target holder to host.n, so each registration makes that call at most once.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

// Places the holder's fragment once the container has been attached to a parent.
public final class LayoutAttachListener implements View.OnLayoutChangeListener {
    public final c3.a host;
    public final FrameLayout container;
    public final PageViewHolder target;

    public LayoutAttachListener(c3.a host, FrameLayout container, PageViewHolder target) {
        this.host = host;
        this.container = container;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout passes that arrive before the container is added to a parent are ignored, and the
        // listener stays registered for the next pass.
        if (container.getParent() == null) {
            return;
        }

        container.removeOnLayoutChangeListener(this);
        host.n(target);
    }
}
