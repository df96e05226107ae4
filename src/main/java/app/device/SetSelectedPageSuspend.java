package app.device;

import app.usb.ClientViewModel;

/**
 * Coroutine body that writes pageIndex into the view model's state. It has the same effect as
 * ApplyPageIndexSuspend.
 */
public final class SetSelectedPageSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $pageIndex;
    public final DevicePagerFragment this$0;

    public SetSelectedPageSuspend(DevicePagerFragment devicePagerFragment, int pageIndex, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = devicePagerFragment;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        SetSelectedPageSuspend setSelectedPageSuspend = (SetSelectedPageSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setSelectedPageSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetSelectedPageSuspend(this.this$0, this.$pageIndex, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ClientViewModel clientViewModel = this.this$0.viewModel;
        // A null view model drops the index.
        if (clientViewModel != null) {
            clientViewModel.setSelectedIndex(this.$pageIndex);
        }
        return kotlin.Unit.INSTANCE;
    }
}
