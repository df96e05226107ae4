/*
 * Maps taps on the language screen to activity calls. Code 0 closes the activity; code 1 passes
 * "system", code 2 passes "zh", and any other code passes "en" to selectLanguage. These three
 * strings are the values LanguageSettingUpdater compares against the stored language.
 */
package app.task;

import android.view.View;

import com.fennetix.elvilio.client.app.ui.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int action) {
        this.action = action;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch (this.action) {
            case 0:
                int initialValue = LanguageActivity.INITIAL_VALUE;
                languageActivity.finish();
                return;
            case 1:
                int initialValueSystem = LanguageActivity.INITIAL_VALUE;
                languageActivity.selectLanguage("system");
                return;
            case 2:
                int initialValueZh = LanguageActivity.INITIAL_VALUE;
                languageActivity.selectLanguage("zh");
                return;
            // Covers every code other than 0, 1 and 2, so a code such as 7 also selects "en".
            default:
                int initialValueEn = LanguageActivity.INITIAL_VALUE;
                languageActivity.selectLanguage("en");
                return;
        }
    }
}
