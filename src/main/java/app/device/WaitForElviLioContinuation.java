package app.device;

import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment;

public final class WaitForElviLioContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WaitForElviLioFragment fragment;
    public Object result;
    public int label;
    public final WaitForElviLioFragment owner;

    public WaitForElviLioContinuation(WaitForElviLioFragment waitForElviLioFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = waitForElviLioFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumed call, so awaitElviLioReady continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitElviLioReady(null, this);
    }
}
