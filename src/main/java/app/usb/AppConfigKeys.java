/*
 * Holds the DataStore preference keys used across the app and the addresses of the legal
 * documents. Each document has a default field and an En field. Every member is static, so the
 * abstract class serves only as a namespace.
 */
package app.usb;

import androidx.datastore.preferences.core.Preferences;

import java.util.Set;

public abstract class AppConfigKeys {
    public static final AppConfigKeyInit Companion = new AppConfigKeyInit();
    /**
     * The string given to each Preferences.Key is the name the value is stored under. Renaming one
     * leaves values saved under the old name unread. The type parameter must match the type that
     * was written under that name.
     */
    public static final Preferences.Key<Set<String>> boundedDevicesKey = new Preferences.Key<>("bounded_devices");
    public static final Preferences.Key<Float> floatingBtnXKey = new Preferences.Key<>("floating_btn_x");
    public static final Preferences.Key<Float> floatingBtnYKey = new Preferences.Key<>("floating_btn_y");
    public static final Preferences.Key<Boolean> autorunKey = new Preferences.Key<>("autorun");
    public static final Preferences.Key<String> languageKey = new Preferences.Key<>("language");
    public static final Preferences.Key<String> agreementKey = new Preferences.Key<>("agreement");
    /**
     * Unlike the other keys, this one uses upper-case naming, but it is declared and stored the
     * same way.
     */
    public static final Preferences.Key<String> LAST_DEVICE_KEY = new Preferences.Key<>("last_device");
    public static final String privacyPolicyUrl;
    public static final String privacyPolicyUrlEn;
    public static final String softwareLicenseUrl;
    public static final String softwareLicenseUrlEn;
    public static final String userAgreementUrl;
    public static final String userAgreementUrlEn;

    static {
        // The addresses come in pairs, a plain field and an En field, so a caller chooses one by
        // language.
        privacyPolicyUrl = "https://docs.vendor.example/pages/app-agreement/privacyPolicy.html";
        privacyPolicyUrlEn = "https://docs.vendor.example/en/pages/app-agreement/privacyPolicy.html";
        softwareLicenseUrl = "https://docs.vendor.example/pages/app-agreement/softwareLicense.html";
        softwareLicenseUrlEn = "https://docs.vendor.example/en/pages/app-agreement/softwareLicense.html";
        userAgreementUrl = "https://docs.vendor.example/pages/app-agreement/userAgreement.html";
        userAgreementUrlEn = "https://docs.vendor.example/en/pages/app-agreement/userAgreement.html";
    }
}
