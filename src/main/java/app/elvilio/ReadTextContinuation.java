/*
 * A resumption frame for UsbChannel.readText. s() stores the incoming result, sets the top bit of
 * resultState and calls readText again with this frame as the continuation.
 */
package app.elvilio;

import app.device.UsbChannel;

public final class ReadTextContinuation extends W5.c_2 {
    public final UsbChannel device;
    public Object result;
    public int resultState;

    public ReadTextContinuation(UsbChannel elviLioDevice, W5.c_2 continuation) {
        super(continuation);
        this.device = elviLioDevice;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.device.readText(this);
    }
}
