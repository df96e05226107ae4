/*
 * Carries the suspended state of UiTaskRunner.updateSurfaceLayout; on resume it stores the result
 * and calls updateSurfaceLayout again with a null first argument and itself as the continuation.
 */
package app.device;

import android.util.Size;

import app.client.UiTaskRunner;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

import U5.Continuation;

import W5.ContinuationImpl;

public final class SizeFlowContinuation extends ContinuationImpl {
    public final UiTaskRunner flow;
    public UiTaskRunner flowRef;
    public MainFragment fragment;
    public Object result;
    public Size size;
    public int label;

    public SizeFlowContinuation(UiTaskRunner sizeFlow, Continuation continuation) {
        super(continuation);
        this.flow = sizeFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.updateSurfaceLayout(null, this);
    }
}
