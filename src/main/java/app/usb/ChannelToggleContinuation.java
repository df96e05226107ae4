/*
 * Keeps the suspended state of DeviceConfig.setCamera. savedConfig and enabled carry its receiver
 * and argument across a suspension, and result holds the value it resumes with.
 */
package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelToggleContinuation extends ContinuationImpl {
    public DeviceConfig savedConfig;
    public boolean enabled;
    public Object result;
    public int label;
    public final DeviceConfig config;

    public ChannelToggleContinuation(DeviceConfig deviceConfig, ContinuationImpl completion) {
        super(completion);
        this.config = deviceConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters setCamera with this object so it can continue.
        this.label |= Integer.MIN_VALUE;
        return this.config.setCamera(false, this);
    }
}
