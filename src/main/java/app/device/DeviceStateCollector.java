/*
 * Applies values emitted by flows on the device connection screen to DeviceConnectionFragment; the
 * type fixed at construction decides how each value is read. Types 0 to 2 write non-empty name,
 * Android serial and SKU strings into text views and log empty ones. Types 3 and 4 redraw one
 * adapter row each, and type 5 logs the clipboard flag and forwards it to the DeviceConfig,
 * possibly suspending. Type 6 finds the fragment's serial number in an emitted device list and
 * builds the function grid, panel coroutines and button listeners; any other type only calls
 * refreshIfDue.
 */
package app.device;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.adapter.DeviceFunctionAdapter;
import app.databinding.FragmentDeviceBinding;
import app.log.Logger;
import app.menu.MenuAction;
import app.menu.MenuEntry;
import app.menu.MenuGroup;
import app.ui2.GridSpacingDecoration;
import app.usb.DeviceConfig;
import app.usb.UsbPermissionManager;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateCollector implements flow.ValueCollector {
    /**
     * The second constructor fixes the type at 6 for the device-list collector. Any value above 6
     * falls to the default branch, which expects a UsbPermissionManager to be emitted.
     */
    public final int type;
    public final DeviceConnectionFragment fragment;

    public DeviceStateCollector(DeviceConnectionFragment deviceConnectionFragment, int type) {
        this.type = type;
        this.fragment = deviceConnectionFragment;
    }

    @Override
    public final Object emit(Object obj, continuations.Resumable continuation) {
        Object unit = core.UnitValue.INSTANCE;
        DeviceConnectionFragment deviceConnectionFragment = this.fragment;
        switch (this.type) {
            case 0: {
                String deviceName = (String) obj;
                // An empty name leaves the current text in place and only logs a warning. binding
                // is read only on the non-empty path, so an empty value does not require binding
                // to be set.
                if (deviceName.length() > 0) {
                    FragmentDeviceBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.deviceNameText).setText(deviceName);
                } else {
                    Logger.warn(deviceConnectionFragment.createLogger(), "device name is empty", null, 6);
                }
                return unit;
            }
            case 1: {
                String androidSn = (String) obj;
                if (androidSn.length() > 0) {
                    FragmentDeviceBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.androidSnText).setText(androidSn);
                } else {
                    // An empty serial is logged at error level, whereas an empty device name is
                    // only a warning.
                    Logger.error(deviceConnectionFragment.createLogger(), "android sn is empty", null, 6);
                }
                return unit;
            }
            case 2: {
                String sku = (String) obj;
                if (sku.length() > 0) {
                    FragmentDeviceBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.skuText).setText(sku);
                } else {
                    Logger.error(deviceConnectionFragment.createLogger(), "sku is empty", null, 6);
                }
                return unit;
            }
            case 3: {
                ((Boolean) obj).getClass();
                // The flag itself is not used. The cast rejects a non-Boolean with
                // ClassCastException and getClass rejects null; after that, adapter position 1 is
                // redrawn whatever the flag says.
                FragmentDeviceBinding binding = deviceConnectionFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding.functionList).getAdapter();
                if (adapter != null) {
                    // notifyItemRangeChanged(1, 1) rebinds only the item at position 1. If no
                    // adapter has been attached yet, the emission is ignored.
                    adapter.notifyItemRangeChanged(1, 1);
                }
                return unit;
            }
            case 4: {
                ((Boolean) obj).getClass();
                FragmentDeviceBinding binding = deviceConnectionFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding.functionList).getAdapter();
                if (adapter != null) {
                    // Same handling as branch 3, but the row rebound is position 3.
                    adapter.notifyItemRangeChanged(3, 1);
                }
                return unit;
            }
            case 5: {
                // Auto-unboxing throws NullPointerException if null is emitted.
                boolean zBooleanValue = (Boolean) obj;
                Logger logger = deviceConnectionFragment.createLogger();
                StringBuilder builder = new StringBuilder("_clipboardAvailable:");
                DeviceConfig deviceConfig = deviceConnectionFragment.deviceConfig;
                if (deviceConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                    throw null;
                }
                Logger.info(logger, builder.append(deviceConfig.serialNumber).append(" , ").append(zBooleanValue).toString());
                DeviceConfig deviceConfig2 = deviceConnectionFragment.deviceConfig;
                if (deviceConfig2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                    throw null;
                }
                // setClipboard may suspend. Its result is passed back unchanged when it is the
                // suspension marker; a completed call maps to Unit.
                Object result = deviceConfig2.setClipboard(zBooleanValue, continuation);
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 6: {
                // Linear scan for the first DeviceConfig whose serialNumber equals the fragment's
                // sn, so with duplicates the earliest one wins. sn is checked inside the loop, so
                // an unset sn throws on the first item; with an empty list it throws later, in the
                // not-found log.
                Iterator it = ((List) obj).iterator();
                Object found;
                String str;
                String str2;
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    str = ((DeviceConfig) found).serialNumber;
                    str2 = deviceConnectionFragment.sn;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sn");
                        throw null;
                    }
                } while (!Intrinsics.areEqual(str, str2));
                DeviceConfig deviceConfig = (DeviceConfig) found;
                if (deviceConfig != null) {
                    // The match replaces any earlier deviceConfig, so everything built below uses
                    // the device from this emission.
                    deviceConnectionFragment.deviceConfig = deviceConfig;
                    FragmentDeviceBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // drop every item decoration before adding the grid spacing
                    RecyclerView list;
                    // Removing index 0 until the count reaches zero ensures repeated matching
                    // emissions do not stack GridSpacingDecoration instances and widen the gaps
                    // each time.
                    while (true) {
                        list = (RecyclerView) binding.functionList;
                        if (list.getItemDecorationCount() <= 0) {
                            break;
                        }
                        int itemDecorationCount = list.getItemDecorationCount();
                        if (itemDecorationCount <= 0) {
                            String message = strings.Messages.withSize(itemDecorationCount, "0 is an invalid index for size ");
                            throw new IndexOutOfBoundsException(message);
                        }
                        int itemDecorationCount2 = list.getItemDecorationCount();
                        if (itemDecorationCount2 <= 0) {
                            String message = strings.Messages.withSize(itemDecorationCount2, "0 is an invalid index for size ");
                            throw new IndexOutOfBoundsException(message);
                        }
                        list.removeItemDecorationAt(0);
                    }
                    // getDimension returns pixels as a float and the cast truncates, so a value of
                    // 12.75 becomes a spacing of 12.
                    int spacing = (int) list.getResources().getDimension(2131165334);
                    list.addItemDecoration(new GridSpacingDecoration(spacing));
                    // With no item animator, the single-row redraws requested by branches 3 and 4
                    // happen without change animations.
                    list.setItemAnimator(null);
                    list.getContext();
                    // Four columns. A fresh layout manager replaces the previous one on every
                    // matching emission.
                    list.setLayoutManager(new GridLayoutManager(list.getContext(), 4));
                    DeviceConfig currentConfig = deviceConnectionFragment.deviceConfig;
                    if (currentConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                        throw null;
                    }
                    androidx.lifecycle.p_2 scope = androidx.lifecycle.Y_2.e(deviceConnectionFragment);
                    Context context = deviceConnectionFragment.O();
                    // A new adapter is built on every matching emission and bound to the current
                    // deviceConfig. Storing it in functionAdapter before setAdapter lets the
                    // submit below reach it.
                    DeviceFunctionAdapter deviceFunctionAdapter = new DeviceFunctionAdapter(currentConfig, scope, context);
                    deviceFunctionAdapter.onItemClick = new FunctionItemClickHandler(deviceConnectionFragment, 0);
                    deviceFunctionAdapter.onItemChanged = new callbacks.FragmentCallback(2, deviceConnectionFragment);
                    deviceConnectionFragment.functionAdapter = deviceFunctionAdapter;
                    list.setAdapter(deviceFunctionAdapter);
                    recycler.SubmitAdapter functionAdapter = deviceConnectionFragment.functionAdapter;
                    if (functionAdapter != null) {
                        // Four groups in fixed order: five floating-button entries, two audio
                        // entries (earphone and speaker), a group with an empty item list, and a
                        // single clipboard entry. submitList replaces whatever list the adapter
                        // held before.
                        MenuGroup[] groups = new MenuGroup[4];
                        MenuGroup floatButtonGroup = new MenuGroup();
                        floatButtonGroup.title = deviceConnectionFragment.n(2131951799);
                        floatButtonGroup.icon = 2131231175;
                        MenuEntry[] floatButtonEntries = new MenuEntry[5];
                        floatButtonEntries[0] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_SHUTDOWN, deviceConnectionFragment.n(2131952083), 2131231198);
                        floatButtonEntries[1] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_BACK, deviceConnectionFragment.n(2131951668), 2131231151);
                        floatButtonEntries[2] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_REBOOT, deviceConnectionFragment.n(2131952051), 2131231202);
                        floatButtonEntries[3] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_MUTE, deviceConnectionFragment.n(2131952090), 2131231197);
                        floatButtonEntries[4] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_NAV, deviceConnectionFragment.n(2131951993), 2131231197);
                        floatButtonGroup.items = collections.ListBuilders.fromArray(floatButtonEntries);
                        groups[0] = floatButtonGroup;
                        MenuGroup audioGroup = new MenuGroup();
                        audioGroup.title = deviceConnectionFragment.n(2131952090);
                        audioGroup.icon = 2131231207;
                        MenuEntry[] audioEntries = new MenuEntry[2];
                        audioEntries[0] = new MenuEntry(MenuAction.EARPHONE, deviceConnectionFragment.n(2131951754), 2131231169);
                        audioEntries[1] = new MenuEntry(MenuAction.SPEAKER, deviceConnectionFragment.n(2131952091), 2131231208);
                        audioGroup.items = collections.ListBuilders.fromArray(audioEntries);
                        groups[1] = audioGroup;
                        MenuGroup emptyGroup = new MenuGroup();
                        emptyGroup.title = deviceConnectionFragment.n(2131952081);
                        emptyGroup.icon = 2131231206;
                        emptyGroup.items = collections.EmptyLists.EMPTY;
                        groups[2] = emptyGroup;
                        MenuGroup clipboardGroup = new MenuGroup();
                        clipboardGroup.title = deviceConnectionFragment.n(2131951698);
                        clipboardGroup.icon = 2131231159;
                        clipboardGroup.items = listutil.SingleLists.of(new MenuEntry(MenuAction.CLIPBOARD, deviceConnectionFragment.n(2131951699), 2131231160));
                        groups[3] = clipboardGroup;
                        functionAdapter.submitList(collections.ListBuilders.fromArray(groups));
                    }
                    androidx.lifecycle.p_2 scope2 = androidx.lifecycle.Y_2.e(deviceConnectionFragment);
                    scheduler.WorkerScheduler background = jobs.DispatcherHolder.background;
                    handlers.HandlerDispatch main = dispatch.MainDispatch.main;
                    // Both coroutines run on the main dispatcher. They are launched before the
                    // attachment check, so they start even when the fragment is not attached.
                    jobs.Launcher.launch(scope2, main, null, new DeviceInfoCoroutine(deviceConnectionFragment, null), 2);
                    jobs.Launcher.launch(androidx.lifecycle.Y_2.e(deviceConnectionFragment), main, null, new DeviceStatusCoroutine(deviceConnectionFragment, null), 2);
                    // Panel coroutines and button listeners are set up only while the fragment is
                    // attached. Any exception during this setup is logged and swallowed, so the
                    // refresh and timer steps below still run.
                    if (deviceConnectionFragment.isAttached()) {
                        try {
                            jobs.Launcher.launch(androidx.lifecycle.Y_2.e(deviceConnectionFragment), null, null, new PanelStateCoroutine(deviceConnectionFragment, null), 3);
                            jobs.Launcher.launch(androidx.lifecycle.Y_2.e(deviceConnectionFragment), null, null, new PanelConfigCoroutine(deviceConnectionFragment, null), 3);
                            jobs.Launcher.launch(androidx.lifecycle.Y_2.e(deviceConnectionFragment), null, null, new PanelEventsCoroutine(deviceConnectionFragment, null), 3);
                            FragmentDeviceBinding binding1 = deviceConnectionFragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout panelLayout = (ConstraintLayout) binding1.panelLayout;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The panel layout is looked up once and handed to the toggle, which
                            // ClickBinder attaches to toggleButton.
                            clicks.ClickBinder.bind((MaterialButton) binding1.toggleButton, new toggles.PanelToggle(deviceConnectionFragment, 1, panelLayout));
                            FragmentDeviceBinding binding2 = deviceConnectionFragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding2.launchButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 1));
                            FragmentDeviceBinding binding3 = deviceConnectionFragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding3.shutdownButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 2));
                            FragmentDeviceBinding binding4 = deviceConnectionFragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding4.rebootButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 3));
                            FragmentDeviceBinding binding5 = deviceConnectionFragment.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) binding5.settingsButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 4));
                        } catch (Exception e) {
                            Logger.error(deviceConnectionFragment.createLogger(), "initView: \u521d\u59cb\u5316\u89c6\u56fe\u5931\u8d25", e, 4);
                        }
                    }
                    // Refreshes only when the fragment is both resumed and attached. If either
                    // condition fails, nothing is refreshed from here.
                    if (deviceConnectionFragment.isResumed() && deviceConnectionFragment.isAttached()) {
                        deviceConnectionFragment.refreshIfDue();
                    }
                    // The timer coroutine starts whether or not the setup above succeeded and
                    // whether or not the fragment was attached.
                    jobs.Launcher.launch(androidx.lifecycle.Y_2.e(deviceConnectionFragment), null, null, new RequestDeviceTimerCoroutine(deviceConnectionFragment, null), 3);
                    return unit;
                }
                // Reached when no config in the list matches sn. The fragment keeps its previous
                // deviceConfig and screen, and only a warning naming the serial is logged.
                Logger logger = deviceConnectionFragment.createLogger();
                StringBuilder builder = new StringBuilder("onCreate: device not found for sn: ");
                String sn = deviceConnectionFragment.sn;
                if (sn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sn");
                    throw null;
                }
                Logger.warn(logger, builder.append(sn).toString(), null, 6);
                return unit;
            }
            default: {
                // The cast only checks that a UsbPermissionManager was emitted; its content is
                // never read, and the emission just triggers refreshIfDue.
                UsbPermissionManager usbPermissionManager = (UsbPermissionManager) obj;
                deviceConnectionFragment.refreshIfDue();
                return unit;
            }
        }
    }

    /**
     * Used for the device-list collector. The scope argument is not stored, and the type is fixed
     * at 6.
     */
    public DeviceStateCollector(DeviceConnectionFragment deviceConnectionFragment, jobs.LaunchScope scope) {
        this.type = 6;
        this.fragment = deviceConnectionFragment;
    }
}
