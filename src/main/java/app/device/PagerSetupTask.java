package app.device;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.anr.InsetsPadder;
import app.adapter.DevicePagerAdapter;
import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.PageChangeDispatcher;
import app.databinding.DevicePagerBinding;

import java.util.ArrayList;

public final class PagerSetupTask implements Runnable {
    public final int kind;
    public final DevicePagerFragment owner;

    public PagerSetupTask(DevicePagerFragment pagerFragment, int kind) {
        this.kind = kind;
        this.owner = pagerFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DevicePagerFragment pagerFragment = this.owner;
                DevicePagerBinding usbMassStorageConnection = pagerFragment._binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(usbMassStorageConnection);
                DevicePagerAdapter pagerAdapter = pagerFragment.adapter;
                // The adapter must be created before this task runs. Otherwise this throws.
                if (pagerAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                ((ViewPager2) usbMassStorageConnection.pager).setAdapter(pagerAdapter);
                DevicePagerBinding usbMassStorageConnection2 = pagerFragment._binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(usbMassStorageConnection2);
                ((ViewPager2) usbMassStorageConnection2.pager).setOffscreenPageLimit(5);
                DevicePagerBinding usbMassStorageConnection3 = pagerFragment._binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(usbMassStorageConnection3);
                PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher(3, pagerFragment);
                ((ViewPager2) usbMassStorageConnection3.pager).registerOnPageChangeCallback(pageChangeDispatcher);
                // The flag makes the tab mediator attach only once. A second attach would link the
                // same tabs to the pager again.
                if (!pagerFragment.restorePending) {
                    DevicePagerBinding usbMassStorageConnection4 = pagerFragment._binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(usbMassStorageConnection4);
                    DevicePagerBinding usbMassStorageConnection5 = pagerFragment._binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(usbMassStorageConnection5);
                    InsetsPadder tabConfigurer = new InsetsPadder(20);
                    TabLayout tabLayout = (TabLayout) usbMassStorageConnection4.tabLayout;
                    ViewPager2 viewPager2 = (ViewPager2) usbMassStorageConnection5.pager;
                    new TabLayoutMediator(tabLayout, viewPager2, tabConfigurer).attach();
                    pagerFragment.restorePending = true;
                }
                break;
            default:
                DevicePagerFragment pagerFragment2 = this.owner;
                DevicePagerAdapter pagerAdapter2 = pagerFragment2.adapter;
                if (pagerAdapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                java.util.List<String> newList = pagerFragment2.deviceSnList;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newList, "newList");
                // The adapter's item list is replaced wholesale by the fragment's current serial
                // list.
                pagerAdapter2.items = newList;
                pagerAdapter2.notifyDataSetChanged();
                break;
        }
    }
}
