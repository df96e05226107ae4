/*
 * Runs one of eighteen callback bodies, chosen by kind, against the object stored in header, with
 * n's argument as the callback input. Cases 0 to 5 build or format serialization descriptors and
 * collection text. Cases 6 to 11 handle taps on links and views in the splash, password, device
 * pager, feedback, login and floating button screens. Cases 12 and 13 return Boolean tests over
 * audio devices and USB permission requests. The rest reset a flag, report a location, build a
 * cache writeback source, or delegate to header.a(). The header must match the cast its case
 * makes, or n throws ClassCastException.
 */
package app.serialization;

import G6.A_2;

import K7.k;

import M7.U_2;
import M7.X_2;
import M7.i0_2;
import M7.j0_2;

import O0.y_2;

import P5.F_2;

import android.hardware.usb.UsbDevice;
import android.location.Location;
import android.media.AudioDeviceInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;
import android.content.Intent;

import androidx.lifecycle.Y_2;

import app.task.FeedbackSubmitTask;

import com.fennetix.elvilio.client.app.R;
import com.fennetix.elvilio.client.app.ui.FeedbackActivity;
import com.fennetix.elvilio.client.app.ui.SplashActivity;
import com.fennetix.elvilio.client.app.ui.WebViewActivity;
import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment;
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackFragment;
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment;
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton;

import app.device.PasswordSubmitCoroutine;
import app.device.DeviceListCheck;
import app.device.DevicePagerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.usb.AppConfigKeys;
import app.usb.ConfigRepository;
import app.usb.UsbPermissionManager;

import app.elvilio.GnssService2;

import app.ui3.FormBinding;

import feedback.FeedbackType;

import app.audio.AudioRoutes;

import app.usb3.AudioRoute;

import app.storage.CacheConfiguration;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import k6.D_2;

import app.cache.WritebackSource;
import app.cache.DiskCache;
import app.cache.FileCopyWriter;
import app.cache.CacheWriter;
import app.cache.CacheEditor;
import app.cache.CacheFileEntry;


import x7.G_2;
import x7.x_2;
import kotlin.text.StringsKt;

/**
 * Shared body of several callbacks; {@code kind} selects which one runs on {@link #header}.
 */
public final class EventHandler implements e6.b_2 {
    /**
     * Values 0 to 16 have their own cases; any other value runs the default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast in the selected branch, for example SplashActivity for
     * kind 6.
     */
    public final Object header;

    public EventHandler(int i, Object obj) {
        kind = i;
        header = obj;
    }

    /** {@link #n} on a clicked view, under the name DelegatingClickListener calls it. */
    public final Object activateWithView(View view) {
        return n(view);
    }

    @Override
    public final Object n(Object obj) {
        // Returned by the branches that run only for their side effects.
        F_2 unit = F_2.a;
        Object target = header;
        switch (kind) {
            case 0:
                K7.a buildSerialDescriptor = (K7.a) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                G7.e_2 serializer = (G7.e_2) target;
                // Adds two elements in order. type uses i0_2.b. value is a descriptor whose name
                // wraps serializer.a.r(), so if r() returns Foo the name reads
                // kotlinx.serialization.Polymorphic<Foo>.
                K7.a.a(buildSerialDescriptor, "type", i0_2.b);
                K7.a.a(buildSerialDescriptor, "value", y_2.l("kotlinx.serialization.Polymorphic<" + serializer.a.r() + '>', k.l, new K7.g_2[0]));
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                K7.h_2 descriptor = (K7.h_2) target;
                // Formats one element as its name, a colon and the descriptor's i(). For index 2
                // this is e[2] + ": " + f[2].i(). An index outside the arrays throws
                // ArrayIndexOutOfBoundsException.
                return descriptor.e[intValue] + ": " + descriptor.f[intValue].i();
            case 2:
                // Only null-checks the builder; no elements are added.
                Intrinsics.checkNotNullParameter((K7.a) obj, "$this$buildSerialDescriptor");
                ((U_2) target).getClass();
                return unit;
            case 3:
                int intValue2 = ((Integer) obj).intValue();
                X_2 generatedDescriptor = (X_2) target;
                // Uses the same format as case 1, but takes the element descriptor from n(index)
                // rather than from an array.
                return generatedDescriptor.e[intValue2] + ": " + generatedDescriptor.n(intValue2).i();
            case 4:
                K7.a buildClassSerialDescriptor = (K7.a) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                j0_2 tripleSerializer = (j0_2) target;
                K7.g_2 firstDescriptor = tripleSerializer.a.descriptor();
                // Elements are added in the order first, second, third, each with the descriptor
                // of the matching component serializer.
                K7.a.a(buildClassSerialDescriptor, "first", firstDescriptor);
                K7.a.a(buildClassSerialDescriptor, "second", tripleSerializer.b.descriptor());
                K7.a.a(buildClassSerialDescriptor, "third", tripleSerializer.c.descriptor());
                return unit;
            case 5:
                Q5.e_2 thisCollection = (Q5.e_2) target;
                // Compares by identity, so a collection that contains itself prints the
                // placeholder instead of recursing through String.valueOf.
                return obj == thisCollection ? "(this Collection)" : String.valueOf(obj);
            case 6:
                String str = (String) obj;
                int i = SplashActivity.defaultValue;
                Intrinsics.checkNotNullParameter(str, "content");
                SplashActivity splashActivity = (SplashActivity) target;
                String string = splashActivity.getString(R.string.user_agreement);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Tests the tapped text for the localized labels as substrings, case-sensitively
                // because ignoreCase is false. The agreement label is tested first, so text
                // containing both labels opens only the agreement page, and text containing
                // neither does nothing.
                if (StringsKt.contains(str, string, false)) {
                    Intent intent = new Intent(splashActivity, WebViewActivity.class);
                    intent.putExtra("title", splashActivity.getString(R.string.user_agreement));
                    AppConfigKeys.Companion.getClass();
                    intent.putExtra("url", AppConfigKeys.userAgreementUrl);
                    splashActivity.startActivity(intent);
                } else {
                    String string2 = splashActivity.getString(R.string.privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    if (StringsKt.contains(str, string2, false)) {
                        Intent intent2 = new Intent(splashActivity, WebViewActivity.class);
                        intent2.putExtra("title", splashActivity.getString(R.string.privacy_policy));
                        AppConfigKeys.Companion.getClass();
                        intent2.putExtra("url", AppConfigKeys.privacyPolicyUrl);
                        splashActivity.startActivity(intent2);
                    }
                }
                return unit;
            case 7:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The tapped view loses focus even when editMain turns out to be disabled.
                view.clearFocus();
                BindPasswordFragment bindPasswordFragment = (BindPasswordFragment) target;
                View view2 = bindPasswordFragment.editMain;
                // editMain and imm must be set before any click; a null one throws through
                // throwUninitializedPropertyAccessException.
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                } else if (view2.isEnabled()) {
                    View view3 = bindPasswordFragment.editMain;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editMain");
                        throw null;
                    }
                    view3.requestFocus();
                    InputMethodManager inputMethodManager = bindPasswordFragment.inputMethodManager;
                    if (inputMethodManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imm");
                        throw null;
                    }
                    EditText editText = bindPasswordFragment.editMain;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editMain");
                        throw null;
                    }
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(editText, 1);
                }
                return unit;
            case 8:
                DevicePagerFragment devicePagerFragment = (DevicePagerFragment) target;
                Intrinsics.checkNotNullParameter((android.view.View) obj, "it");
                // Starts DeviceListCheck through x_2.s. The catch covers only exceptions thrown by
                // that call, and it logs them with the fragment's logger.
                try {
                    x_2.s(Y_2.e(devicePagerFragment), null, null, new DeviceListCheck(devicePagerFragment, null), 3);
                } catch (Exception e) {
                    W0.c_2.z(devicePagerFragment.createLogger(), "showNoDevicesPage: \u5904\u7406\u6dfb\u52a0\u8bbe\u5907\u5931\u8d25", e, 4);
                }
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((android.view.View) obj, "it");
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                FormBinding formBinding = feedbackFragment.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String valueOf = String.valueOf(formBinding.passwordField.getText());
                FormBinding formBinding2 = feedbackFragment.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj2 = formBinding2.inputField.getText().toString();
                // Both fields must be non-empty and the contact at most 64 characters. Otherwise
                // the warning toast at the end is shown and nothing is submitted.
                if (valueOf.length() > 0 && obj2.length() > 0 && obj2.length() <= 64) {
                    Pattern compile = Pattern.compile("^[a-zA-Z0-9]([a-zA-Z0-9._-]*[a-zA-Z0-9])?@[a-zA-Z0-9]([a-zA-Z0-9.-]*[a-zA-Z0-9])?\\.[a-zA-Z]{2,}$");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    List parts;
                    String domain;
                    // Not a valid e-mail address: accept an 11-digit phone number instead.
                    if (!compile.matcher(obj2).matches() || StringsKt.contains(obj2, "..", false)
                            || (parts = StringsKt.split(obj2, new String[]{"@"}, false, 0)).size() != 2
                            || StringsKt.contains(domain = (String) parts.get(1), "..", false) || StringsKt.trim((CharSequence) domain).toString().length() < 2) {
                        // Fallback for a contact that fails any e-mail check: it must be exactly
                        // eleven digits, so 12345678901 passes and a ten-digit number gets the
                        // warning toast.
                        Pattern compile2 = Pattern.compile("^[0-9]{11}$");
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                        if (!compile2.matcher(obj2).matches()) {
                            Toast.makeText(feedbackFragment.i(), feedbackFragment.n(R.string.feedback_info_warning), Toast.LENGTH_SHORT).show();
                            return unit;
                        }
                    }
                    // Logs the feedback type at error level, with V() as the tag.
                    android.util.Log.e(feedbackFragment.V(), "onViewCreated: type" + feedbackFragment.type);
                    // The type, contact, description, uploadClientLog and uploadDeviceLog entries
                    // are passed to R before navigating to the progress screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", feedbackFragment.type.name());
                    FormBinding formBinding3 = feedbackFragment.binding;
                    if (formBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bundle.putString("contact", formBinding3.inputField.getText().toString());
                    FormBinding formBinding4 = feedbackFragment.binding;
                    if (formBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bundle.putString("description", String.valueOf(formBinding4.passwordField.getText()));
                    FormBinding formBinding5 = feedbackFragment.binding;
                    if (formBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bundle.putBoolean("uploadClientLog", formBinding5.rememberSwitch.isChecked());
                    FormBinding formBinding6 = feedbackFragment.binding;
                    if (formBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bundle.putBoolean("uploadDeviceLog", formBinding6.notifySwitch.isChecked());
                    feedbackFragment.R(bundle);
                    D_2.l(feedbackFragment).i(R.id.action_feedbackFragment_to_feedbackProgressFragment, null, null);
                    FeedbackActivity feedbackActivity = (FeedbackActivity) feedbackFragment.N();
                    FormBinding formBinding7 = feedbackFragment.binding;
                    if (formBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean isChecked = formBinding7.rememberSwitch.isChecked();
                    FormBinding formBinding8 = feedbackFragment.binding;
                    if (formBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean isChecked2 = formBinding8.notifySwitch.isChecked();
                    FeedbackType type = feedbackFragment.type;
                    FormBinding formBinding9 = feedbackFragment.binding;
                    if (formBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String obj3 = formBinding9.inputField.getText().toString();
                    FormBinding formBinding10 = feedbackFragment.binding;
                    if (formBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String valueOf2 = String.valueOf(formBinding10.passwordField.getText());
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(obj3, "contact");
                    E7.f_2 dispatcher = G_2.a;
                    // Submission starts in a scope from x_2.b(E7.e_2.j) only after navigation. It
                    // takes the switch states, type, contact and description, all re-read from
                    // binding.
                    x_2.s(x_2.b(E7.e_2.j), null, null, new FeedbackSubmitTask(isChecked, isChecked2, feedbackActivity, feedbackFragment, type, obj3, valueOf2, null), 3);
                    return unit;
                }
                // Reached when either field is empty or the contact is longer than 64 characters.
                Toast.makeText(feedbackFragment.i(), feedbackFragment.n(R.string.feedback_info_warning), Toast.LENGTH_SHORT).show();
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((android.view.View) obj, "it");
                PasswordLoginFragment passwordLoginFragment = (PasswordLoginFragment) target;
                // Starts PasswordSubmitCoroutine for the fragment; the tapped view is only
                // null-checked.
                x_2.s(Y_2.e(passwordLoginFragment), null, null, new PasswordSubmitCoroutine(passwordLoginFragment, null), 3);
                return unit;
            case 11:
                Integer integer = (Integer) obj;
                integer.intValue();
                FloatingButton floatingButton = (FloatingButton) target;
                e6.b_2 listener = floatingButton.onItemClickListener;
                // If onItemClickListener is null the tap does nothing; otherwise the index is
                // forwarded unchanged.
                if (listener != null) {
                    listener.n(integer);
                }
                return unit;
            case 12:
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
                Intrinsics.checkNotNullParameter(audioDeviceInfo, "it");
                // Returns false only for an output device whose route is known and which is
                // missing from devicesFlow's current list. Inputs and UNKNOWN routes always yield
                // true.
                boolean isSink = audioDeviceInfo.isSink();
                boolean result = true;
                if (isSink) {
                    if (AudioRoutes.routeOf(audioDeviceInfo) != AudioRoute.UNKNOWN) {
                        if (!((List) ((ConfigRepository) target).devicesFlow.getValue()).contains(audioDeviceInfo)) {
                            result = false;
                        }
                    }
                }
                return result;
            case 13:
                UsbPermissionManager usbPermissionManager = (UsbPermissionManager) obj;
                Intrinsics.checkNotNullParameter(usbPermissionManager, "a");
                Collection devices = ((HashMap) target).values();
                Intrinsics.checkNotNullExpressionValue(devices, "<get-values>(...)");
                // Returns true when no device is stored or none shares the request's device id. A
                // matching id returns false at once.
                if (devices.isEmpty()) {
                    return true;
                }
                for (Object item : devices) {
                    UsbDevice usbDevice = (UsbDevice) item;
                    if (usbPermissionManager.device.usbDevice.getDeviceId() == usbDevice.getDeviceId()) {
                        return false;
                    }
                }
                return true;
            case 14:
                // Any throwable resets flag h on header; the throwable is only null-checked.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ((f6.p_2) target).h = false;
                return unit;
            case 15:
                Location location = (Location) obj;
                // A null last-known location is ignored. A non-null one is reported with the
                // source label Fused (LastKnown).
                if (location != null) {
                    ((GnssService2) target).reportLocation(location, "Fused (LastKnown)");
                }
                return unit;
            case 16:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The file name must parse as a decimal long, such as 42, or parseLong throws
                // NumberFormatException. The name is parsed twice, once for each wrapper.
                long parseLong = Long.parseLong(name);
                DiskCache diskCache = (DiskCache) target;
                diskCache.getClass();
                CacheConfiguration configuration = diskCache.configuration;
                FileCopyWriter fileCopyWriter = new FileCopyWriter(file, parseLong, configuration);
                // fallbackFactory turns the copy writer into the CacheWriter, and buffer turns a
                // CacheFileEntry for the same file into the CacheEditor. The casts below fail if
                // either returns another type.
                Object writer = diskCache.fallbackFactory.n(fileCopyWriter);
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                long parseLong2 = Long.parseLong(name2);
                CacheFileEntry cacheFileEntry = new CacheFileEntry(file, parseLong2, configuration);
                Object editor = diskCache.buffer.invoke(cacheFileEntry);
                CacheWriter cacheWriter = (CacheWriter) writer;
                CacheEditor cacheEditor = (CacheEditor) editor;
                return new WritebackSource(cacheWriter, cacheEditor);
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Runs for every kind below 0 or above 16.
                return ((A_2) target).a();
        }
    }
}
