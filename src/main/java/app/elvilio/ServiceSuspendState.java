/*
 * A resumption frame for ServiceManagerHolder.obtainService. s() stores the result, sets the top
 * bit (Integer.MIN_VALUE) of resultState and calls obtainService again with this frame. stateA and
 * stateB are not written here.
 */
package app.elvilio;

public final class ServiceSuspendState extends W5.c_2 {
    public ServiceManagerHolder stateA;
    public ServiceManagerHolder stateB;
    public final ServiceManagerHolder service;
    public Object result;
    public int resultState;

    public ServiceSuspendState(ServiceManagerHolder service, U5.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.service.obtainService(this);
    }
}
