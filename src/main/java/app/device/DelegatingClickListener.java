/*
 * Forwards Android click events to an EventHandler by calling its activateWithView with the
 * clicked view.
 */
package app.device;

import android.view.View;

import app.serialization.EventHandler;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Selects a branch in onClick, but every value, listed or not, ends in the same
     * activateWithView call on delegate, so the outcome of a click does not depend on kind.
     */
    public final int kind;
    public final EventHandler delegate;

    public DelegatingClickListener(EventHandler eventHandler, int i) {
        this.kind = i;
        this.delegate = eventHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.delegate.activateWithView(view);
                return;
            case 1:
                this.delegate.activateWithView(view);
                return;
            case 2:
                this.delegate.activateWithView(view);
                return;
            case 3:
                this.delegate.activateWithView(view);
                return;
            case 4:
                this.delegate.activateWithView(view);
                return;
            default:
                this.delegate.activateWithView(view);
                return;
        }
    }
}
