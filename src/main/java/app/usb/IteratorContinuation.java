/*
 * Keeps the suspended state of DeviceConfig.selectAudioDevice. iterator and index hold its loop
 * position across a suspension, and result holds the value it resumes with.
 */
package app.usb;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public DeviceConfig savedConfig;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final DeviceConfig config;

    public IteratorContinuation(DeviceConfig deviceConfig, ContinuationImpl completion) {
        super(completion);
        this.config = deviceConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters selectAudioDevice with this object.
        this.label |= Integer.MIN_VALUE;
        return this.config.selectAudioDevice(0, this);
    }
}
