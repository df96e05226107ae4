/*
 * A coroutine body that takes MainFragment's view model out of the ready state and then navigates
 * back to the main page; it finishes in one step and never suspends.
 */
package app.device;

import app.navigation.MainPageNavigator;
import app.usb.ClientViewModel;

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;

import P5.Unit;

import U5.Continuation;

import V5.CoroutineSingletons;

import W5.SuspendLambda;

import e6.Function2;

import x7.CoroutineScope;
import kotlin.ResultKt;

public final class ResetDeviceCoroutine extends SuspendLambda implements Function2 {
    public final MainFragment fragment;

    public ResetDeviceCoroutine(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override // e6.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // o builds a fresh copy bound to the given continuation, and that copy, not this instance,
        // runs synchronously with Unit as its input.
        ResetDeviceCoroutine coroutine = (ResetDeviceCoroutine) o((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        return new ResetDeviceCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        ClientViewModel clientViewModel = mainFragment.viewModel;
        // A null viewModel is skipped, but navigation still runs.
        if (clientViewModel != null) {
            clientViewModel.setReady(false);
        }
        MainPageNavigator.join(mainFragment.N());
        return Unit.INSTANCE;
    }
}
