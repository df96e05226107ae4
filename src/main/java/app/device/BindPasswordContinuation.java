/*
 * Holds the suspended state of BindPasswordFragment.bindDevice; when resumed it records the result
 * and re-enters bindDevice with itself.
 */
package app.device;

import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment;

import W5.ContinuationImpl;

public final class BindPasswordContinuation extends ContinuationImpl {
    public final BindPasswordFragment fragment;
    public BindPasswordFragment savedFragment;
    public Object result;
    public int label;

    public BindPasswordContinuation(BindPasswordFragment bindPasswordFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = bindPasswordFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.bindDevice(this);
    }
}
