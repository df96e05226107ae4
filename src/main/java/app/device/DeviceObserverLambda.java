package app.device;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

/**
 * A suspend block that starts FloatingButtonVisibilityCoroutine in the scope it runs in. It also
 * attaches a completion handler to that job.
 */
public final class DeviceObserverLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final MainFragment fragment;

    public DeviceObserverLambda(MainFragment mainFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceObserverLambda deviceObserverLambda = (DeviceObserverLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        deviceObserverLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DeviceObserverLambda deviceObserverLambda = new DeviceObserverLambda(this.fragment, continuation);
        // The scope is kept so invokeSuspend can launch a child in it. If this line were dropped,
        // the scope would stay null and the launch would fail.
        deviceObserverLambda.scope = obj;
        return deviceObserverLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.Job job = kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> FloatingButtonVisibilityCoroutineKt.floatingButtonVisibilityCoroutine(this.fragment, c));
        FragmentEventHandler fragmentEventHandler = new FragmentEventHandler(this.fragment, 2);
        // FragmentEventHandler with mode 2 runs when the child job completes.
        job.invokeOnCompletion(fragmentEventHandler);
        return kotlin.Unit.INSTANCE;
    }
}
