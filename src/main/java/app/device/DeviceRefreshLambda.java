package app.device;

import kotlin.jvm.internal.Intrinsics;
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

import app.usb.UsbPermissionManager;
import app.usb3.ElviLioSession;

/**
 * A two-argument suspend block bound to a MainFragment. Each run is built through create.
 */
public final class DeviceRefreshLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public DeviceRefreshLambda(MainFragment mainFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as (scope, continuation), but create takes them in the reverse
        // order.
        DeviceRefreshLambda deviceRefreshLambda = (DeviceRefreshLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        deviceRefreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeviceRefreshLambda(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Throws if the fragment's device field was never set, before the session is read.
        UsbPermissionManager usbPermissionManager = this.fragment.device;
        if (usbPermissionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        ElviLioSession session = usbPermissionManager.device.usbSession;
        return kotlin.Unit.INSTANCE;
    }
}
