/*
 * Coroutine body bound to a MainFragment. When run, it checks that the fragment's device property
 * has been initialized and reads the session from the device that property wraps, then completes
 * with Unit without suspending. If device was never assigned, the run throws
 * UninitializedPropertyAccessException. invoke builds a fresh copy through create and runs it
 * immediately.
 */
package app.device;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

import app.usb.UsbPermissionManager;
import app.usb3.ElviLioSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DeviceRefreshLambda extends lambdas.SuspendBlock implements functions.TwoArgFunction {
    public final MainFragment fragment;

    public DeviceRefreshLambda(MainFragment mainFragment, continuations.Resumable continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceRefreshLambda deviceRefreshLambda = (DeviceRefreshLambda) create((continuations.Resumable) obj2, (jobs.LaunchScope) obj);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        deviceRefreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final continuations.Resumable create(continuations.Resumable continuation, Object obj) {
        // Only the fragment is carried into the copy. The launch scope passed as obj is not kept,
        // because invokeSuspend never refers to it.
        return new DeviceRefreshLambda(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        states.SuspendMarker suspendMarker = states.SuspendMarker.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UsbPermissionManager usbPermissionManager = this.fragment.device;
        if (usbPermissionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        ElviLioSession session = usbPermissionManager.device.session;
        return core.UnitValue.INSTANCE;
    }
}
