package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSuspendState extends ContinuationImpl {
    public ServiceManagerHolder stateA;
    public ServiceManagerHolder stateB;
    public final ServiceManagerHolder service;
    public Object result;
    public int resultState;

    public ServiceSuspendState(ServiceManagerHolder service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.service.getServiceManager(this);
    }
}
