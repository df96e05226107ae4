package app.device;

import app.usb.ClientViewModel;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that clears the view model's ready flag and then returns to the main page.
 */
public final class ResetDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public ResetDeviceCoroutine(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invocation builds a fresh instance through o and runs it straight away, with Unit
        // as the resume value.
        ResetDeviceCoroutine coroutine = (ResetDeviceCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetDeviceCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        ClientViewModel clientViewModel = mainFragment.viewModel;
        // A null view model is skipped, so navigation still happens.
        if (clientViewModel != null) {
            clientViewModel.setReady(false);
        }
        ((com.fennetix.elvilio.client.app.ClientAppMainActivity) mainFragment.requireActivity()).launchMain();
        return Unit.INSTANCE;
    }
}
