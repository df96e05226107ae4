package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * On resume it re-enters setSku with a null string and this object, whatever text the first call
 * passed.
 */
public final class ServiceContinuationY extends ContinuationImpl {
    public DeviceConfig owner;
    public final DeviceConfig service;
    public String text;
    public Object result;
    public int label;

    public ServiceContinuationY(DeviceConfig deviceConfig, ContinuationImpl continuation) {
        super(continuation);
        this.service = deviceConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.service.setSku(null, this);
    }
}
