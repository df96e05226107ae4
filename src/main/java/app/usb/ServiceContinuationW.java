package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * On resume it re-enters setShareFolderAvailable with false and this object, whatever flag the
 * first call passed.
 */
public final class ServiceContinuationW extends ContinuationImpl {
    public boolean value;
    public DeviceConfig owner;
    public final DeviceConfig service;
    public Object result;
    public int label;

    public ServiceContinuationW(DeviceConfig deviceConfig, ContinuationImpl continuation) {
        super(continuation);
        this.service = deviceConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.service.setShareFolderAvailable(false, this);
    }
}
