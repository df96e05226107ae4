/*
 * Holds the paused state of AuthFlowController.bindHost. When resumed, s saves the incoming value
 * in result, flags label and calls bindHost again on the owning controller with this object.
 */
package app.usb;

public final class StateContinuation extends W5.c_2 {
    public AuthFlowController controller;
    public final AuthFlowController owner;
    public Object result;
    public int label;

    public StateContinuation(AuthFlowController authFlowController, W5.c_2 continuation) {
        super(continuation);
        this.owner = authFlowController;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.bindHost(this);
    }
}
