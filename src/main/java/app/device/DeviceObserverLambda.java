/*
 * Coroutine body bound to a MainFragment. It launches FloatingButtonVisibilityCoroutine in the
 * scope it was started with, then attaches a FragmentEventHandler (code 2) to the returned job as
 * a completion handler. invoke makes a copy through create, which stores the received scope, and
 * runs that copy at once. invokeSuspend never suspends: it returns Unit right after launching,
 * without waiting for the child job.
 */
package app.device;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;
import kotlin.ResultKt;

public final class DeviceObserverLambda extends lambdas.SuspendBlock implements functions.TwoArgFunction {
    /**
     * Set by create from the scope argument; invokeSuspend uses it as the scope the child job is
     * launched into.
     */
    public Object scope;
    public final MainFragment fragment;

    public DeviceObserverLambda(MainFragment mainFragment, continuations.Resumable continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceObserverLambda deviceObserverLambda = (DeviceObserverLambda) create((continuations.Resumable) obj2, (jobs.LaunchScope) obj);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        deviceObserverLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final continuations.Resumable create(continuations.Resumable continuation, Object obj) {
        DeviceObserverLambda deviceObserverLambda = new DeviceObserverLambda(this.fragment, continuation);
        deviceObserverLambda.scope = obj;
        return deviceObserverLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        states.SuspendMarker suspendMarker = states.SuspendMarker.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        jobs.LaunchedJob job = jobs.Launcher.launch((jobs.LaunchScope) this.scope, null, null, new FloatingButtonVisibilityCoroutine(this.fragment, null), 3);
        FragmentEventHandler fragmentEventHandler = new FragmentEventHandler(this.fragment, 2);
        // The handler runs when the launched job completes, which can be long after this block has
        // returned.
        job.attachHandler(true, new jobs.CompletionHandlerBox(1, fragmentEventHandler));
        return core.UnitValue.INSTANCE;
    }
}
