/*
 * Refreshes the three language marker images of LanguageActivity whenever c receives a StateSink.
 * It reads the language stored under AppConfigKeys.languageKey, the key PreferenceSaveAction
 * writes, and treats a missing value as "system". The variant picks one of two strategies. Variant
 * 0 branches on the string's hash and then on equals, and changes the images only for the three
 * known languages. Any other variant sets each image on its own by equality. Every binding read
 * throws UninitializedPropertyAccessException if the activity's binding is unassigned, and c
 * returns P5.F_2.a on both paths.
 */
package app.task;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennetix.elvilio.client.app.ui.LanguageActivity;

import app.usb2.UsbMassStorageConnection;
import app.usb.AppConfigKeys;
import prefs.StateSink;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Shows one marker image per language from the stored setting: transport for "system", outEndpoint
 * for "zh", connection for "en". The others are INVISIBLE, which keeps the layout space.
 */
public final class LanguageSettingUpdater implements A7.j {
    /**
     * A value of 0 selects the hash-and-equals path; every other value selects the per-image
     * equality path.
     */
    public final int variant;
    public final LanguageActivity activity;

    public LanguageSettingUpdater(LanguageActivity languageActivity, int variant) {
        this.variant = variant;
        this.activity = languageActivity;
    }

    @Override
    public final Object c(Object value, U5.c_2 continuation) {
        int systemVisibility;
        int zhVisibility;
        switch (this.variant) {
            case 0:
                // Throws ClassCastException if c is handed anything other than a StateSink.
                StateSink stateSink = (StateSink) value;
                AppConfigKeys.Companion.getClass();
                String language = (String) stateSink.get(AppConfigKeys.languageKey);
                // An absent entry is treated as "system", so the system marker is shown and the
                // other two are hidden.
                if (language == null) {
                    language = "system";
                }
                // Hash codes of "system", "en" and "zh"
                int hashCode = language.hashCode();
                LanguageActivity languageActivity = this.activity;
                // The equals call after each hash test stops a different string with a matching
                // hash from being taken for a known language.
                if (hashCode != -887328209) {
                    if (hashCode != 3241) {
                        if (hashCode == 3886 && language.equals("zh")) {
                            // Each of the three setVisibility calls re-reads the binding and
                            // checks it again, so a missing binding fails on the first image
                            // before anything changes.
                            UsbMassStorageConnection usbMassStorageConnection = languageActivity.binding;
                            if (usbMassStorageConnection == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) usbMassStorageConnection.transport).setVisibility(View.INVISIBLE);
                            UsbMassStorageConnection usbMassStorageConnection2 = languageActivity.binding;
                            if (usbMassStorageConnection2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) usbMassStorageConnection2.outEndpoint).setVisibility(View.VISIBLE);
                            UsbMassStorageConnection usbMassStorageConnection3 = languageActivity.binding;
                            if (usbMassStorageConnection3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) usbMassStorageConnection3.connection).setVisibility(View.INVISIBLE);
                        }
                    } else if (language.equals("en")) {
                        UsbMassStorageConnection usbMassStorageConnection4 = languageActivity.binding;
                        if (usbMassStorageConnection4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) usbMassStorageConnection4.transport).setVisibility(View.INVISIBLE);
                        UsbMassStorageConnection usbMassStorageConnection5 = languageActivity.binding;
                        if (usbMassStorageConnection5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) usbMassStorageConnection5.outEndpoint).setVisibility(View.INVISIBLE);
                        UsbMassStorageConnection usbMassStorageConnection6 = languageActivity.binding;
                        if (usbMassStorageConnection6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) usbMassStorageConnection6.connection).setVisibility(View.VISIBLE);
                    }
                } else if (language.equals("system")) {
                    UsbMassStorageConnection usbMassStorageConnection7 = languageActivity.binding;
                    if (usbMassStorageConnection7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) usbMassStorageConnection7.transport).setVisibility(View.VISIBLE);
                    UsbMassStorageConnection usbMassStorageConnection8 = languageActivity.binding;
                    if (usbMassStorageConnection8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) usbMassStorageConnection8.outEndpoint).setVisibility(View.INVISIBLE);
                    UsbMassStorageConnection usbMassStorageConnection9 = languageActivity.binding;
                    if (usbMassStorageConnection9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) usbMassStorageConnection9.connection).setVisibility(View.INVISIBLE);
                }
                // A stored value such as "fr" matches none of the three hashes and falls through
                // to here. Every image then keeps its previous visibility.
                return P5.F_2.a;
            default:
                StateSink stateSink2 = (StateSink) value;
                AppConfigKeys.Companion.getClass();
                // Uses the same key and the same "system" default as variant 0, so for the three
                // known values both paths end with identical visibilities.
                String currentLanguage = (String) stateSink2.get(AppConfigKeys.languageKey);
                if (currentLanguage == null) {
                    currentLanguage = "system";
                }
                LanguageActivity languageActivity2 = this.activity;
                UsbMassStorageConnection usbMassStorageConnection10 = languageActivity2.binding;
                if (usbMassStorageConnection10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For a value outside the three known ones, such as "fr", all three tests below
                // fail, so all three images become INVISIBLE. Variant 0 would leave them untouched
                // in that case.
                boolean isSystem = Intrinsics.areEqual(currentLanguage, "system");
                // In Android, 4 is View.INVISIBLE and 0 is View.VISIBLE. enVisibility starts out
                // hidden and only the "en" test makes it visible.
                int enVisibility = 4;
                if (isSystem) {
                    systemVisibility = 0;
                } else {
                    systemVisibility = 4;
                }
                ((AppCompatImageView) usbMassStorageConnection10.transport).setVisibility(systemVisibility);
                UsbMassStorageConnection usbMassStorageConnection11 = languageActivity2.binding;
                if (usbMassStorageConnection11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (Intrinsics.areEqual(currentLanguage, "zh")) {
                    zhVisibility = 0;
                } else {
                    zhVisibility = 4;
                }
                ((AppCompatImageView) usbMassStorageConnection11.outEndpoint).setVisibility(zhVisibility);
                UsbMassStorageConnection usbMassStorageConnection12 = languageActivity2.binding;
                if (usbMassStorageConnection12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (Intrinsics.areEqual(currentLanguage, "en")) {
                    enVisibility = 0;
                }
                ((AppCompatImageView) usbMassStorageConnection12.connection).setVisibility(enVisibility);
                return P5.F_2.a;
        }
    }
}
