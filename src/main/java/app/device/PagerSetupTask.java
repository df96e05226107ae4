/*
 * Finishes setting up a DevicePagerFragment's ViewPager2 and TabLayout, or pushes a new device
 * list into its adapter, with kind choosing between the two. Both paths need the fragment's
 * adapter to be assigned, and the setup path also needs its binding to be non-null. Setup attaches
 * the tab mediator only while the fragment's restorePending is false and then sets that flag.
 */
package app.device;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.anr.InsetsPadder;
import app.pager.DevicePagerAdapter;
import app.tabs.TabPagerMediator;
import app.ui.PageChangeDispatcher;
import app.usb2.UsbMassStorageConnection;
import app.databinding.DevicePagerBinding;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSetupTask implements Runnable {
    public final int kind;
    /**
     * Fragment whose binding, adapter and device list this task reads.
     */
    public final DevicePagerFragment owner;

    public PagerSetupTask(DevicePagerFragment pagerFragment, int kind) {
        this.kind = kind;
        this.owner = pagerFragment;
    }

    @Override
    public final void run() {
        // Kind 0 performs the view setup; every other kind refreshes the adapter's items.
        switch (this.kind) {
            case 0:
                DevicePagerFragment pagerFragment = this.owner;
                DevicePagerBinding usbMassStorageConnection = pagerFragment.binding;
                Intrinsics.checkNotNull(usbMassStorageConnection);
                DevicePagerAdapter pagerAdapter = pagerFragment.adapter;
                // An adapter that was never assigned raises an uninitialised-property exception
                // here.
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                ((ViewPager2) usbMassStorageConnection.viewPager).setAdapter(pagerAdapter);
                DevicePagerBinding usbMassStorageConnection2 = pagerFragment.binding;
                Intrinsics.checkNotNull(usbMassStorageConnection2);
                ((ViewPager2) usbMassStorageConnection2.viewPager).setOffscreenPageLimit(5);
                DevicePagerBinding usbMassStorageConnection3 = pagerFragment.binding;
                Intrinsics.checkNotNull(usbMassStorageConnection3);
                // Page changes are routed back to the fragment through a PageChangeDispatcher.
                PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher(3, pagerFragment);
                ((ViewPager2) usbMassStorageConnection3.viewPager).registerOnPageChangeCallback(pageChangeDispatcher);
                // Because the flag is set right after attaching, running kind 0 again does not
                // attach a second mediator.
                if (!pagerFragment.restorePending) {
                    DevicePagerBinding usbMassStorageConnection4 = pagerFragment.binding;
                    Intrinsics.checkNotNull(usbMassStorageConnection4);
                    DevicePagerBinding usbMassStorageConnection5 = pagerFragment.binding;
                    Intrinsics.checkNotNull(usbMassStorageConnection5);
                    InsetsPadder tabConfigurer = new InsetsPadder(20);
                    TabLayout tabLayout = (TabLayout) usbMassStorageConnection4.tabLayout;
                    ViewPager2 viewPager2 = (ViewPager2) usbMassStorageConnection5.viewPager;
                    new TabPagerMediator(tabLayout, viewPager2, tabConfigurer).attach();
                    pagerFragment.restorePending = true;
                }
                break;
            default:
                DevicePagerFragment pagerFragment2 = this.owner;
                DevicePagerAdapter pagerAdapter2 = pagerFragment2.adapter;
                if (pagerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                // Replaces the adapter's items with the fragment's current device list, which must
                // not be null.
                java.util.List newList = pagerFragment2.deviceSnList;
                Intrinsics.checkNotNullParameter(newList, "newList");
                pagerAdapter2.items = newList;
                pagerAdapter2.a.b();
                break;
        }
    }
}
