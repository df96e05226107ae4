/*
 * Holds the paused state of DeviceConfig.setShareFolderAvailable. When resumed, s saves the
 * incoming value, flags label and calls the method again with this object, passing false as its
 * boolean argument.
 */
package app.usb;

public final class ServiceContinuationW extends W5.c_2 {
    public boolean value;
    public DeviceConfig owner;
    public final DeviceConfig service;
    public Object result;
    public int label;

    public ServiceContinuationW(DeviceConfig deviceConfig, W5.c_2 continuation) {
        super(continuation);
        this.service = deviceConfig;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.service.setShareFolderAvailable(false, this);
    }
}
