package app.task

/** The language screen's settings collector (LanguageSettingUpdater: activity, variant) under the name the loading tasks use. */
typealias LanguagePreferenceCollector = LanguageSettingUpdater
