/*
 * Keeps the suspended state of DeviceManager.awaitInitialization. savedManager carries the
 * receiver across a suspension, and result holds the value it resumes with.
 */
package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnitCallContinuation extends ContinuationImpl {
    public DeviceManager savedManager;
    public Object result;
    public int label;
    public final DeviceManager manager;

    public UnitCallContinuation(DeviceManager deviceManager, ContinuationImpl completion) {
        super(completion);
        this.manager = deviceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters awaitInitialization with this object.
        this.label |= Integer.MIN_VALUE;
        return this.manager.awaitInitialization(this);
    }
}
