package app.elvilio;

import android.media.AudioDeviceInfo;
import android.support.v4.media.session.RuntimeHelpers;
import app.continuations.SuspendLambda;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.Function3;
import app.intrinsics.CoroutineSingletons;

/**
 * Combines a device with a flag: yields null while the flag is true, otherwise the device itself.
 */
public final class AudioDeviceFilter extends SuspendLambda implements Function3 {
    public boolean enabled;

    public AudioDeviceInfo value;

    public AudioDeviceFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object audioDeviceInfo, Object enabledObj, Object continuation) {
        AudioDeviceInfo info = (AudioDeviceInfo) audioDeviceInfo;
        boolean booleanValue = (Boolean) enabledObj;
        Continuation continuation2 = (Continuation) continuation;
        AudioDeviceFilter audioDeviceFilter = new AudioDeviceFilter(3, continuation2);
        audioDeviceFilter.value = info;
        audioDeviceFilter.enabled = booleanValue;
        return audioDeviceFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(obj);
        AudioDeviceInfo audioDeviceInfo = this.value;
        // A true flag suppresses the device, so the result is null rather than a stale device.
        if (this.enabled) {
            return null;
        }
        return audioDeviceInfo;
    }
}
