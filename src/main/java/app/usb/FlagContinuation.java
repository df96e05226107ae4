/*
 * Keeps the suspended state of DeviceController.setSpeakerRoute. savedController and flag carry
 * the receiver and argument across a suspension, and result holds the resume value.
 */
package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public DeviceController savedController;
    public boolean flag;
    public Object result;
    public int label;
    public final DeviceController controller;

    public FlagContinuation(DeviceController deviceController, ContinuationImpl completion) {
        super(completion);
        this.controller = deviceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering setSpeakerRoute with this object so it can
        // continue.
        this.label |= Integer.MIN_VALUE;
        return this.controller.setSpeakerRoute(false, this);
    }
}
