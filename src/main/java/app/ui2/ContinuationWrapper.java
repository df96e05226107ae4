/*
 * Holds the suspended state of ViewModelObserver.handleNavigationRequest so the call can be
 * resumed by passing this object back in.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending call on {@link ViewModelObserver}.
 */
public final class ContinuationWrapper extends ContinuationImpl {
    public final ViewModelObserver this$0;
    public ViewModelObserver savedObserver;
    public Object result;
    public int label;

    public ContinuationWrapper(ViewModelObserver viewModelObserver, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModelObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resuming state. handleNavigationRequest is then
        // entered with null as its first argument, so the call's progress comes from this object,
        // not from that parameter.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleNavigationRequest(null, this);
    }
}
