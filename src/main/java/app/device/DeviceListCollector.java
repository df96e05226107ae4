/*
 * Collects two flows for DevicePagerFragment, chosen by kind. Kind 0 receives device lists and
 * rebuilds either the pager or the empty-state screen. Any other kind receives BootScreen values
 * and turns the current session's serial number into a page to show. Both branches share the
 * fragment's pageList, deviceSnList, pendingPage and restorePending: the BootScreen branch either
 * posts a page switch or parks the index in pendingPage, and the list branch applies a parked
 * index once deviceSnList is long enough.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.adapter.StepPagerAdapter;
import app.common.Logger2;
import app.runnable.PageSwitchRunnable;
import app.runnable.TabScrollRunnable;
import app.serialization.EventHandler;
import app.tabs.TabConfigurator;
import app.ui.RunnableTask;
import app.usb.BootScreen;
import app.usb.ClientViewModel;
import app.usb.DeviceConfig;
import app.usb.HostInfo;
import app.usb2.UsbMassStorageConnection;
import app.databinding.DevicePagerBinding;
import app.view.ViewHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import i2.j;
import Q5.p_2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class DeviceListCollector implements A7.j {
    public final int kind;
    public final DevicePagerFragment owner;

    public DeviceListCollector(DevicePagerFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    private Object invoke(BootScreen state, U5.c_2 continuation) {
        DevicePagerFragment fragment = this.owner;
        // Only ordinals 0, 1, 2 and 7 search for a page; every other value returns at once. These
        // cases have no break, so after their work they fall through to the default return.
        switch (state.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 7:
                try {
                    ClientViewModel clientViewModel = fragment.viewModel;
                    if (clientViewModel != null) {
                        kotlinx.coroutines.flow.StateFlow devices = clientViewModel.devices;
                        if (devices != null) {
                            List deviceList = (List) devices.getValue();
                            if (deviceList != null) {
                                ClientViewModel vm = fragment.viewModel;
                                HostInfo session;
                                String targetSN;
                                // With no view model or no session, targetSN is null, and areEqual
                                // then matches only a device whose serialNumber is also null.
                                if (vm != null && (session = vm.currentSession) != null) {
                                    targetSN = session.getSerialNumber();
                                } else {
                                    targetSN = null;
                                }
                                // Finds the first device whose serial equals targetSN. For
                                // example, serials [A, B, C] with target B give index 1, and no
                                // match leaves -1, so nothing is switched or parked.
                                int index = -1;
                                Iterator deviceListIterator = deviceList.iterator();
                                int position = 0;
                                while (deviceListIterator.hasNext()) {
                                    if (Intrinsics.areEqual(((DeviceConfig) deviceListIterator.next()).serialNumber, targetSN)) {
                                        index = position;
                                        break;
                                    }
                                    position++;
                                }
                                if (index >= 0) {
                                    if (fragment.restorePending) {
                                        // The index comes from the view model's list but is
                                        // checked against deviceSnList, the serials the pager was
                                        // last built from. An index past its end is dropped rather
                                        // than parked.
                                        if (index >= 0 && index < fragment.deviceSnList.size()) {
                                            try {
                                                Runnable pageSwitchRunnable = new PageSwitchRunnable(fragment, index, 2);
                                                // Posting to the main looper runs the switch on the
                                                // UI thread after this call returns, whatever thread
                                                // is collecting.
                                                new Handler(Looper.getMainLooper()).post(pageSwitchRunnable);
                                            } catch (Exception e) {
                                                Logger2.logDetailed(fragment.createLogger(),
                                                        "switchToPage: \u51c6\u5907\u9875\u9762\u5207\u6362\u65f6\u53d1\u751f\u9519\u8bef",
                                                        e, 4);
                                            }
                                        }
                                    } else {
                                        // Remember the page until the pager is ready to switch.
                                        fragment.pendingPage = index;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // A failure while reading the list or session is logged, and the call still
                    // returns normally.
                    Logger2.logDetailed(fragment.createLogger(),
                            "observeDevices: \u5904\u7406\u5bfc\u822a\u8bf7\u6c42\u5931\u8d25", e2, 4);
                }
            default:
                return P5.F_2.a;
        }
    }

    private Object invoke(List list, U5.c_2 continuation) {
        DevicePagerFragment fragment = this.owner;
        // Without a binding there is no view to update, so the list is dropped and pageList keeps
        // its old contents.
        if (fragment.binding == null) {
            return P5.F_2.a;
        }
        Logger2.log(fragment.createLogger(),
                "updateDevicesUI: \u6536\u5230\u8bbe\u5907\u5217\u8868\u66f4\u65b0\uff0c\u5f53\u524d\u8bbe\u5907\u6570\u91cf="
                + list.size());
        int newSize = list.size();
        ArrayList<DeviceConfig> pageList = fragment.pageList;
        // The list counts as changed when the size differs or a serial number is not yet known.
        boolean changed = newSize != pageList.size();
        // Each new serial is looked up in pageList. Old [A, B] and new [B, C] have the same size,
        // but C is unknown, so changed becomes true. Old [A, B] and new [B, A] leave it false,
        // because order is not compared.
        if (!changed && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                boolean cond = true;
                DeviceConfig element = (DeviceConfig) it.next();
                Iterator it2 = pageList.iterator();
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual(((DeviceConfig) it2.next()).serialNumber, element.serialNumber)) {
                        cond = false;
                        break;
                    }
                }
                if (cond) {
                    changed = true;
                    break;
                }
            }
        }
        Logger2.log(fragment.createLogger(),
                "updateDevicesUI: \u8bbe\u5907\u5217\u8868\u662f\u5426\u53d1\u751f\u53d8\u5316=" + changed
                + ", \u5f53\u524d\u914d\u7f6e\u5217\u8868\u5927\u5c0f=" + pageList.size());
        // An empty list shows the empty-state layout and step carousel. pageList, deviceSnList and
        // pendingPage are not touched on this path.
        if (list.isEmpty()) {
            DevicePagerBinding usbMassStorageConnection = fragment.binding;
            Intrinsics.checkNotNull(usbMassStorageConnection);
            ((ConstraintLayout) usbMassStorageConnection.emptyLayout).setVisibility(View.VISIBLE);
            ((ConstraintLayout) usbMassStorageConnection.contentLayout).setVisibility(View.GONE);
            ViewHelper.setClickHandler((MaterialButton) usbMassStorageConnection.addButton, new EventHandler(8, fragment));
            Context context = fragment.O();
            int[] pageImages = {2131230849, 2131230850, 2131230851};
            StepPagerAdapter stepPagerAdapter = new StepPagerAdapter(context, pageImages);
            ViewPager2 viewPager2 = (ViewPager2) usbMassStorageConnection.stepPager;
            viewPager2.setAdapter(stepPagerAdapter);
            TabConfigurator tabConfigurator = new TabConfigurator(20);
            TabLayout tabLayout = (TabLayout) usbMassStorageConnection.tabs;
            new j(tabLayout, viewPager2, tabConfigurator).a();
            tabLayout.post(new TabScrollRunnable(usbMassStorageConnection, 9, fragment));
            // Any earlier auto-scroll task is removed before a new one is scheduled, so repeated
            // empty lists leave only one task pending on the handler.
            if (fragment.scrollTask != null) {
                fragment.handler.removeCallbacks(fragment.scrollTask);
            }
            try {
                RunnableTask runnableTask = new RunnableTask(7, fragment);
                fragment.scrollTask = runnableTask;
                // The first run comes 3000 ms later. The task is kept in scrollTask so the next
                // empty list can cancel it.
                fragment.handler.postDelayed(runnableTask, 3000L);
            } catch (Exception e) {
                Logger2.logDetailed(fragment.createLogger(), "startAutoScroll: ", e, 4);
            }
            return P5.F_2.a;
        }
        Logger2.log(fragment.createLogger(),
                "showHasDevicesPage: \u5f00\u59cb\u66f4\u65b0\u8bbe\u5907\u9875\u9762\uff0c\u8bbe\u5907\u6570\u91cf="
                + list.size());
        // pageList is replaced wholesale and deviceSnList is rebuilt in the same order, so index i
        // in both lists refers to the same device.
        pageList.clear();
        pageList.addAll(list);
        ArrayList serials = new ArrayList(p_2.j0(list, 10));
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            serials.add(((DeviceConfig) it3.next()).serialNumber);
        }
        fragment.deviceSnList = serials;
        DevicePagerBinding usbMassStorageConnection2 = fragment.binding;
        Intrinsics.checkNotNull(usbMassStorageConnection2);
        // Posted to the pager view, so setup runs after this method returns, when pageList and
        // deviceSnList are already refreshed.
        Runnable pagerSetupTask = new PagerSetupTask(fragment, 1);
        ((ViewPager2) usbMassStorageConnection2.pager).post(pagerSetupTask);
        DevicePagerBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ConstraintLayout) binding.emptyLayout).setVisibility(View.GONE);
        ((ConstraintLayout) binding.contentLayout).setVisibility(View.VISIBLE);
        // A page parked by the BootScreen branch is applied without animation and then cleared. If
        // it is out of range for the new list, it stays parked; for example, pendingPage 3 with
        // two devices waits for a later update.
        Integer num = fragment.pendingPage;
        if (num != null) {
            int page = num.intValue();
            if (page < fragment.deviceSnList.size()) {
                ((ViewPager2) binding.pager).setCurrentItem(page, false);
                fragment.pendingPage = null;
            }
        }
        return P5.F_2.a;
    }

    @Override
    public final Object c(Object obj, U5.c_2 continuation) {
        // kind fixes the element type; if the flow emits the other type, the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return invoke((List) obj, continuation);
            default:
                return invoke((BootScreen) obj, continuation);
        }
    }
}
