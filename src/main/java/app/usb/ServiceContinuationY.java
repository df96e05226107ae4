/*
 * Holds the paused state of DeviceConfig.setSku. When resumed, s saves the incoming value, flags
 * label and calls setSku again with this object, passing null as its string argument.
 */
package app.usb;

public final class ServiceContinuationY extends W5.c_2 {
    public DeviceConfig owner;
    public final DeviceConfig service;
    public String text;
    public Object result;
    public int label;

    public ServiceContinuationY(DeviceConfig deviceConfig, W5.c_2 continuation) {
        super(continuation);
        this.service = deviceConfig;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.service.setSku(null, this);
    }
}
