/*
 * Coroutine body that, once started in a scope, launches MainDeviceMonitorCoroutine for the given
 * activity as a child of that same scope. invoke makes a fresh copy bound to the scope and runs it
 * at once. The body never suspends and returns straight after the launch, so device monitoring
 * carries on in the child while this coroutine completes.
 */
package app.ui2;

import com.fennetix.elvilio.client.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object scope;

    /**
     * The arity of 2 matches Function2: the scope as receiver and the continuation.
     */
    public ActivityLaunchCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call works on a new instance from create, so the scope saved on it never clashes
        // between separate launches.
        ActivityLaunchCoroutine activityLaunchCoroutine = (ActivityLaunchCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityLaunchCoroutine activityLaunchCoroutine = new ActivityLaunchCoroutine(this.activity, continuation);
        // The scope is saved so invokeSuspend can launch the child into it.
        activityLaunchCoroutine.scope = obj;
        return activityLaunchCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Because the child is launched in the same scope, it is cancelled along with that scope
        // and is not tied to this coroutine returning.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainDeviceMonitorCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
