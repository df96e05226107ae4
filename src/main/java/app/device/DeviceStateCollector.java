package app.device;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.adapter.DeviceFunctionAdapter;
import app.ui3.DeviceConnectionBinding;
import app.common.Logger2;
import app.menu.MenuAction;
import app.menu.MenuEntry;
import app.menu.MenuGroup;
import app.ui2.GridSpacingDecoration;
import app.usb.DeviceConfig;
import app.usb.UsbPermissionManager;

import java.util.Iterator;
import java.util.List;

/**
 * A flow collector whose `type` sets the expected value: 0 to 2 a String, 3 to 5 a Boolean, 6 a
 * List of DeviceConfig, and any other value a UsbPermissionManager. The wrong value type throws
 * ClassCastException.
 */
public final class DeviceStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int type;
    public final DeviceConnectionFragment fragment;

    public DeviceStateCollector(DeviceConnectionFragment deviceConnectionFragment, int type) {
        this.type = type;
        this.fragment = deviceConnectionFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        DeviceConnectionFragment deviceConnectionFragment = this.fragment;
        switch (this.type) {
            case 0: {
                String deviceName = (String) obj;
                // An empty name leaves the previous text in place and only logs a warning.
                if (deviceName.length() > 0) {
                    DeviceConnectionBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.deviceNameText).setText(deviceName);
                } else {
                    Logger2.warn(deviceConnectionFragment.createLogger(), "device name is empty", null, 6);
                }
                return unit;
            }
            case 1: {
                String androidSn = (String) obj;
                if (androidSn.length() > 0) {
                    DeviceConnectionBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.androidSnText).setText(androidSn);
                } else {
                    Logger2.error(deviceConnectionFragment.createLogger(), "android sn is empty", null, 6);
                }
                return unit;
            }
            case 2: {
                String sku = (String) obj;
                if (sku.length() > 0) {
                    DeviceConnectionBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.skuText).setText(sku);
                } else {
                    Logger2.error(deviceConnectionFragment.createLogger(), "sku is empty", null, 6);
                }
                return unit;
            }
            case 3: {
                ((Boolean) obj).getClass();
                DeviceConnectionBinding binding = deviceConnectionFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding.functionList).getAdapter();
                // The adapter is null until case 6 installs it, so earlier emissions do nothing.
                if (adapter != null) {
                    // Only the single item at position 1 is rebound. Case 4 uses position 3.
                    adapter.notifyItemRangeChanged(1, 1);
                }
                return unit;
            }
            case 4: {
                ((Boolean) obj).getClass();
                DeviceConnectionBinding binding = deviceConnectionFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding.functionList).getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(3, 1);
                }
                return unit;
            }
            case 5: {
                boolean zBooleanValue = (Boolean) obj;
                Logger2 logger = deviceConnectionFragment.createLogger();
                StringBuilder builder = new StringBuilder("_clipboardAvailable:");
                DeviceConfig deviceConfig = deviceConnectionFragment.deviceConfig;
                if (deviceConfig == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                    throw null;
                }
                Logger2.info(logger, builder.append(deviceConfig.getSerialNumber()).append(" , ").append(zBooleanValue).toString());
                DeviceConfig deviceConfig2 = deviceConnectionFragment.deviceConfig;
                if (deviceConfig2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                    throw null;
                }
                Object result = deviceConfig2.setClipboard(zBooleanValue, continuation);
                // If setClipboard suspends, the suspend marker is passed up so the flow waits.
                // Otherwise the emission finishes with Unit.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 6: {
                // Finds the first config whose serialNumber equals the fragment's sn. With
                // duplicate serials, the first one wins. An empty list leaves found null and goes
                // straight to the warning below.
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
                    str = ((DeviceConfig) found).getSerialNumber();
                    str2 = deviceConnectionFragment.serialNumber;
                    if (str2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sn");
                        throw null;
                    }
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(str, str2));
                DeviceConfig deviceConfig = (DeviceConfig) found;
                if (deviceConfig != null) {
                    // deviceConfig is stored before any view work. The adapter, case 5 and the
                    // settings click all read it.
                    deviceConnectionFragment.deviceConfig = deviceConfig;
                    DeviceConnectionBinding binding = deviceConnectionFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // drop every item decoration before adding the grid spacing
                    RecyclerView list;
                    // The loop ends only when getItemDecorationCount() reaches 0. Each pass hands
                    // over the decoration at index 0.
                    while (true) {
                        list = (RecyclerView) binding.functionList;
                        if (list.getItemDecorationCount() <= 0) {
                            break;
                        }
                        list.removeItemDecorationAt(0);
                    }
                    // getDimension returns pixels as a float, and the cast truncates: 12.75
                    // becomes 12.
                    int spacing = (int) list.getResources().getDimension(2131165334);
                    list.addItemDecoration(new GridSpacingDecoration(spacing));
                    // With no item animator, the single-position refreshes in cases 3 and 4 redraw
                    // in place without animating.
                    list.setItemAnimator(null);
                    list.setLayoutManager(new GridLayoutManager(list.getContext(), 4));
                    DeviceConfig currentConfig = deviceConnectionFragment.deviceConfig;
                    if (currentConfig == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceConfig");
                        throw null;
                    }
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment);
                    Context context = deviceConnectionFragment.requireContext();
                    DeviceFunctionAdapter deviceFunctionAdapter = new DeviceFunctionAdapter(currentConfig, scope, context);
                    deviceFunctionAdapter.onItemClick = new PopupSetupHandler(deviceConnectionFragment, 0);
                    deviceFunctionAdapter.onItemChanged = (group, checked) -> {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ConfigActionCoroutineKt.bindActionCoroutine(group, deviceConnectionFragment, checked, c));
                        return kotlin.Unit.INSTANCE;
                    };
                    // The adapter is stored on the fragment before it is attached. The code below
                    // reads it back from that field.
                    deviceConnectionFragment.functionAdapter = deviceFunctionAdapter;
                    list.setAdapter(deviceFunctionAdapter);
                    DeviceFunctionAdapter functionAdapter = deviceConnectionFragment.functionAdapter;
                    if (functionAdapter != null) {
                        // Four groups in a fixed order; the third has no entries. Cases 3 and 4
                        // refresh fixed positions 1 and 3, so reordering these groups changes
                        // which items those cases touch.
                        MenuGroup[] groups = new MenuGroup[4];
                        MenuGroup floatButtonGroup = new MenuGroup();
                        floatButtonGroup.title = deviceConnectionFragment.getString(2131951799);
                        floatButtonGroup.icon = 2131231175;
                        MenuEntry[] floatButtonEntries = new MenuEntry[5];
                        floatButtonEntries[0] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_SHUTDOWN, deviceConnectionFragment.getString(2131952083), 2131231198);
                        floatButtonEntries[1] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_BACK, deviceConnectionFragment.getString(2131951668), 2131231151);
                        floatButtonEntries[2] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_REBOOT, deviceConnectionFragment.getString(2131952051), 2131231202);
                        floatButtonEntries[3] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_MUTE, deviceConnectionFragment.getString(2131952090), 2131231197);
                        floatButtonEntries[4] = new MenuEntry(MenuAction.FLOAT_BUTTON_SHOW_NAV, deviceConnectionFragment.getString(2131951993), 2131231197);
                        floatButtonGroup.items = kotlin.collections.ArraysKt.asList(floatButtonEntries);
                        groups[0] = floatButtonGroup;
                        MenuGroup audioGroup = new MenuGroup();
                        audioGroup.title = deviceConnectionFragment.getString(2131952090);
                        audioGroup.icon = 2131231207;
                        MenuEntry[] audioEntries = new MenuEntry[2];
                        audioEntries[0] = new MenuEntry(MenuAction.EARPHONE, deviceConnectionFragment.getString(2131951754), 2131231169);
                        audioEntries[1] = new MenuEntry(MenuAction.SPEAKER, deviceConnectionFragment.getString(2131952091), 2131231208);
                        audioGroup.items = kotlin.collections.ArraysKt.asList(audioEntries);
                        groups[1] = audioGroup;
                        MenuGroup emptyGroup = new MenuGroup();
                        emptyGroup.title = deviceConnectionFragment.getString(2131952081);
                        emptyGroup.icon = 2131231206;
                        emptyGroup.items = kotlin.collections.CollectionsKt.emptyList();
                        groups[2] = emptyGroup;
                        MenuGroup clipboardGroup = new MenuGroup();
                        clipboardGroup.title = deviceConnectionFragment.getString(2131951698);
                        clipboardGroup.icon = 2131231159;
                        clipboardGroup.items = java.util.Collections.singletonList(new MenuEntry(MenuAction.CLIPBOARD, deviceConnectionFragment.getString(2131951699), 2131231160));
                        groups[3] = clipboardGroup;
                        functionAdapter.submitList(kotlin.collections.ArraysKt.asList(groups));
                    }
                    androidx.lifecycle.LifecycleCoroutineScope scope2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment);
                    kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
                    // Device info and status collection run on the main dispatcher every time a
                    // match is found.
                    kotlinx.coroutines.BuildersKt.launch(scope2, main, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DeviceNameFetchCoroutineKt.DeviceNameFetchCoroutine(deviceConnectionFragment, c));
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), main, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> PatternSessionCollectorKt.patternSessionCollector(deviceConnectionFragment, c));
                    // Panel coroutines and button listeners are set up only while the fragment is
                    // attached. Any exception stops the remaining wiring and is logged, but the
                    // rest of this case still runs.
                    if (deviceConnectionFragment.isAttached()) {
                        try {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DeviceFieldFetchCoroutineKt.DeviceFieldFetchCoroutine(deviceConnectionFragment, c));
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DeviceHandleFetchCoroutineKt.DeviceHandleFetchCoroutine(deviceConnectionFragment, c));
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> deviceConnectionFragment.deviceConfig.getMute().collect(new DeviceStateCollector(deviceConnectionFragment, 3), c));
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> deviceConnectionFragment.deviceConfig.getClipboard().collect(new DeviceStateCollector(deviceConnectionFragment, 4), c));
                            DeviceConnectionBinding binding1 = deviceConnectionFragment.binding;
                            if (binding1 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout panelLayout = (ConstraintLayout) binding1.panelLayout;
                            if (binding1 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The toggle is given the panel layout read from the same binding.
                            viewutil.ViewActions.setClickAction((MaterialButton) binding1.toggleButton, v -> { panelLayout.setVisibility(panelLayout.getVisibility() == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE); return kotlin.Unit.INSTANCE; });
                            DeviceConnectionBinding binding2 = deviceConnectionFragment.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding2.launchButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 1));
                            DeviceConnectionBinding binding3 = deviceConnectionFragment.binding;
                            if (binding3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding3.shutdownButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 2));
                            DeviceConnectionBinding binding4 = deviceConnectionFragment.binding;
                            if (binding4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding4.rebootButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 3));
                            DeviceConnectionBinding binding5 = deviceConnectionFragment.binding;
                            if (binding5 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) binding5.settingsButton).setOnClickListener(new ActionClickListener(deviceConnectionFragment, 4));
                        } catch (Exception e) {
                            Logger2.error(deviceConnectionFragment.createLogger(), "initView: \u521d\u59cb\u5316\u89c6\u56fe\u5931\u8d25", e, 4);
                        }
                    }
                    // An immediate refresh happens only when the fragment is both resumed and
                    // attached.
                    if (deviceConnectionFragment.isViewResumed() && deviceConnectionFragment.isAttached()) {
                        deviceConnectionFragment.refreshIfDue();
                    }
                    // The request timer starts whether or not the views above were wired.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceConnectionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ConnectTimeoutCoroutineKt.ConnectTimeoutCoroutine(deviceConnectionFragment, new kotlin.jvm.internal.Ref.BooleanRef(), (ConstraintLayout) deviceConnectionFragment.binding.batchQueue, c));
                    return unit;
                }
                // With no match, deviceConfig keeps its old value, or stays unset. Code that later
                // requires it will throw.
                Logger2 logger = deviceConnectionFragment.createLogger();
                StringBuilder builder = new StringBuilder("onCreate: device not found for sn: ");
                String sn = deviceConnectionFragment.serialNumber;
                if (sn == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sn");
                    throw null;
                }
                Logger2.warn(logger, builder.append(sn).toString(), null, 6);
                return unit;
            }
            default: {
                UsbPermissionManager usbPermissionManager = (UsbPermissionManager) obj;
                // Every emission triggers refreshIfDue. The emitted manager itself is not read.
                deviceConnectionFragment.refreshIfDue();
                return unit;
            }
        }
    }

    /**
     * This constructor always selects the device-list case (type 6). The scope argument is not
     * stored.
     */
    public DeviceStateCollector(DeviceConnectionFragment deviceConnectionFragment, kotlinx.coroutines.CoroutineScope scope) {
        this.type = 6;
        this.fragment = deviceConnectionFragment;
    }
}
