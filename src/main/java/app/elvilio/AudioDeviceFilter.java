/*
 * Maps an audio device and a flag to either the device or null: a true flag gives null and a false
 * flag gives the device.
 */
package app.elvilio;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import android.media.AudioDeviceInfo;

public final class AudioDeviceFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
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
        // Rethrows only when the argument is a failed result; the Unit passed by invoke never is.
        ResultKt.throwOnFailure(obj);
        AudioDeviceInfo audioDeviceInfo = this.value;
        // For example, enabled true gives null whatever the device, and enabled false gives the
        // stored device back unchanged.
        if (this.enabled) {
            return null;
        }
        return audioDeviceInfo;
    }
}
