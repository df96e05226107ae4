package app.device;

import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment;

public final class WaitForElviLioContinuation extends W5.c_2 {
    public WaitForElviLioFragment fragment;
    public Object result;
    public int label;
    public final WaitForElviLioFragment owner;

    public WaitForElviLioContinuation(WaitForElviLioFragment waitForElviLioFragment, W5.c_2 continuation) {
        super(continuation);
        this.owner = waitForElviLioFragment;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The top bit marks a resumed call, so awaitElviLioReady continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitElviLioReady(null, this);
    }
}
