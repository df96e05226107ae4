package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSetNoneContinuation extends ContinuationImpl {
    public final NotificationServiceProxy control;
    public int label;
    public Object result;

    public ServiceSetNoneContinuation(NotificationServiceProxy control, ContinuationImpl continuation) {
        super(continuation);
        this.control = control;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Re-enters the suspended call with the delivered result.
        this.result = result;
        // The sign bit of label flags this call as a resume, so null here is only a placeholder.
        this.label |= Integer.MIN_VALUE;
        return this.control.send(null, this);
    }
}
