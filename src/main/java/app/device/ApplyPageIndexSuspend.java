package app.device;

import app.usb.ClientViewModel;

/**
 * Coroutine body that stores a page position in the view model's state. Each copy made by o
 * captures the same fragment and position.
 */
public final class ApplyPageIndexSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $pos;
    public final DevicePagerFragment this$0;

    public ApplyPageIndexSuspend(DevicePagerFragment devicePagerFragment, int pos, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$pos = pos;
        this.this$0 = devicePagerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once through a fresh copy. Nothing here suspends, so the result is
        // always Unit.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        ApplyPageIndexSuspend applyPageIndexSuspend = (ApplyPageIndexSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        applyPageIndexSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyPageIndexSuspend(this.this$0, this.$pos, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ClientViewModel clientViewModel = this.this$0.viewModel;
        if (clientViewModel != null) {
            // Without a view model the position is dropped.
            clientViewModel.setSelectedIndex(this.$pos);
        }
        return kotlin.Unit.INSTANCE;
    }
}
