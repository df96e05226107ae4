package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetDndContinuation extends ContinuationImpl {
    public final NotificationCtrlProxy control;
    public int label;
    public Object result;

    public SetDndContinuation(NotificationCtrlProxy control, ContinuationImpl continuation) {
        super(continuation);
        this.control = control;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Re-enters the suspended call with the delivered result.
        this.result = result;
        // The sign bit of label flags this call as a resume, so false here is only a placeholder.
        this.label |= Integer.MIN_VALUE;
        return this.control.setDoNotDisturb(false, this);
    }
}
