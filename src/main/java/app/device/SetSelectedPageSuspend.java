/*
 * Suspendable block that copies a page index into the selectedIndex of DevicePagerFragment's view
 * model, just as ApplyPageIndexSuspend does. o builds a fresh instance for each run, and i
 * executes it at once through s, which completes without suspending.
 */
package app.device;

import app.usb.ClientViewModel;
import kotlin.ResultKt;

public final class SetSelectedPageSuspend extends W5.j implements e6.c_2 {
    /**
     * Fixed at construction and carried into each copy o makes.
     */
    public final int $pageIndex;
    public final DevicePagerFragment this$0;

    public SetSelectedPageSuspend(DevicePagerFragment devicePagerFragment, int pageIndex, U5.c_2 continuation) {
        super(2, continuation);
        this.this$0 = devicePagerFragment;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        x7.v_2 scope = (x7.v_2) obj;
        SetSelectedPageSuspend setSelectedPageSuspend = (SetSelectedPageSuspend) o((U5.c_2) obj2, scope);
        P5.F_2 unit = P5.F_2.a;
        setSelectedPageSuspend.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        return new SetSelectedPageSuspend(this.this$0, this.$pageIndex, continuation);
    }

    @Override
    public final Object s(Object obj) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClientViewModel clientViewModel = this.this$0.viewModel;
        // If the view model is null, nothing is written and the block still returns P5.F_2.a.
        if (clientViewModel != null) {
            clientViewModel.selectedIndex = this.$pageIndex;
        }
        return P5.F_2.a;
    }
}
