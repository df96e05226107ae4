/*
 * Suspendable block that writes a stored page position into DevicePagerFragment's view model. o
 * builds a fresh instance for each run, and i drives that copy straight into s, which does the
 * work and returns P5.F_2.a rather than the COROUTINE_SUSPENDED marker.
 */
package app.device;

import app.usb.ClientViewModel;
import kotlin.ResultKt;

public final class ApplyPageIndexSuspend extends W5.j implements e6.c_2 {
    /**
     * Page index fixed at construction and carried into every copy o creates.
     */
    public final int $pos;
    public final DevicePagerFragment this$0;

    public ApplyPageIndexSuspend(DevicePagerFragment devicePagerFragment, int pos, U5.c_2 continuation) {
        super(2, continuation);
        this.$pos = pos;
        this.this$0 = devicePagerFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        x7.v_2 scope = (x7.v_2) obj;
        ApplyPageIndexSuspend applyPageIndexSuspend = (ApplyPageIndexSuspend) o((U5.c_2) obj2, scope);
        P5.F_2 unit = P5.F_2.a;
        applyPageIndexSuspend.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        return new ApplyPageIndexSuspend(this.this$0, this.$pos, continuation);
    }

    @Override
    public final Object s(Object obj) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClientViewModel clientViewModel = this.this$0.viewModel;
        // If the view model is still null, selectedIndex is left untouched and the block ends
        // without error.
        if (clientViewModel != null) {
            clientViewModel.selectedIndex = this.$pos;
        }
        return P5.F_2.a;
    }
}
