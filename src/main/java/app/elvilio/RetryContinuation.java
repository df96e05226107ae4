/*
 * A resumption frame for PasswordAuthFlow.execute. s() stores the incoming result, sets the top
 * bit (Integer.MIN_VALUE) of resultState and calls execute again with this frame as the
 * continuation.
 */
package app.elvilio;

import app.usb3.PasswordAuthFlow;

public final class RetryContinuation extends W5.c_2 {
    public final PasswordAuthFlow flow;
    public Object result;
    public Exception exception;
    public int resultState;

    public RetryContinuation(PasswordAuthFlow passwordAuthFlow, W5.c_2 continuation) {
        super(continuation);
        this.flow = passwordAuthFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.flow.execute(this);
    }
}
