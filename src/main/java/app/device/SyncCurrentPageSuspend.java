/*
 * Suspendable block that reads the pager's current item from DevicePagerFragment's binding and
 * stores it as the view model's selectedIndex. o makes a fresh instance for each run, and i runs
 * it at once through s, so the stored value is whatever page is shown at that moment.
 */
package app.device;

import androidx.viewpager2.widget.ViewPager2;

import app.usb.ClientViewModel;
import app.usb2.UsbMassStorageConnection;
import app.databinding.DevicePagerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SyncCurrentPageSuspend extends W5.j implements e6.c_2 {
    public final DevicePagerFragment this$0;

    public SyncCurrentPageSuspend(DevicePagerFragment devicePagerFragment, U5.c_2 continuation) {
        super(2, continuation);
        this.this$0 = devicePagerFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        x7.v_2 scope = (x7.v_2) obj;
        SyncCurrentPageSuspend syncCurrentPageSuspend = (SyncCurrentPageSuspend) o((U5.c_2) obj2, scope);
        P5.F_2 unit = P5.F_2.a;
        syncCurrentPageSuspend.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        return new SyncCurrentPageSuspend(this.this$0, continuation);
    }

    @Override
    public final Object s(Object obj) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DevicePagerFragment devicePagerFragment = this.this$0;
        ClientViewModel clientViewModel = devicePagerFragment.viewModel;
        // Only the view model is null-checked. If the binding is already null while a view model
        // exists, checkNotNull throws a NullPointerException.
        if (clientViewModel != null) {
            DevicePagerBinding usbMassStorageConnection = devicePagerFragment.binding;
            Intrinsics.checkNotNull(usbMassStorageConnection);
            clientViewModel.selectedIndex = ((ViewPager2) usbMassStorageConnection.pager).getCurrentItem();
        }
        return P5.F_2.a;
    }
}
