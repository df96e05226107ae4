package store

import app.usb.AppConfigKeys

/** The settings keys under the names some callers use (the same keys as [AppConfigKeys]). */
object AppPreferences {
    @JvmField
    val LANGUAGE = AppConfigKeys.languageKey

    /** The stored consent to the agreement. */
    @JvmField
    val CONSENT = AppConfigKeys.agreementKey
}
