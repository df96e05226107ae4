package app.ui2;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

/**
 * Stand-in: the work the main screen posts here (kind 1) after binding its views is not known
 * from the tree; it does nothing.
 */
public final class DeferredViewTask implements Runnable {
    public final ClientAppMainActivity activity;
    public final int kind;

    public DeferredViewTask(ClientAppMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
