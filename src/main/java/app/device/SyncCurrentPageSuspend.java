package app.device;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.widget.ViewPager2;

import app.usb.ClientViewModel;
import app.databinding.DevicePagerBinding;

/**
 * Coroutine body that copies the pager's current item into the view model's state.
 */
public final class SyncCurrentPageSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DevicePagerFragment this$0;

    public SyncCurrentPageSuspend(DevicePagerFragment devicePagerFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = devicePagerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs at once through a fresh copy. Nothing here suspends, so the result is Unit.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        SyncCurrentPageSuspend syncCurrentPageSuspend = (SyncCurrentPageSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        syncCurrentPageSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SyncCurrentPageSuspend(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DevicePagerFragment devicePagerFragment = this.this$0;
        ClientViewModel clientViewModel = devicePagerFragment.viewModel;
        if (clientViewModel != null) {
            DevicePagerBinding usbMassStorageConnection = devicePagerFragment._binding;
            // The pager is read through the binding, so this has to run while the fragment's
            // binding is set.
            kotlin.jvm.internal.Intrinsics.checkNotNull(usbMassStorageConnection);
            clientViewModel.setSelectedIndex(((ViewPager2) usbMassStorageConnection.pager).getCurrentItem());
        }
        return kotlin.Unit.INSTANCE;
    }
}
