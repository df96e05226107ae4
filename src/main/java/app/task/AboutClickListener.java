/*
 * Handles taps on the about screen, using one listener instance per control. The action code given
 * at construction chooses the branch. Code 0 closes the activity. Codes 1, 2 and 3 each start
 * WebViewActivity with a "url" extra holding the user agreement, privacy policy or software
 * license address from AppConfigKeys, and a string resource chooses between the plain and En form.
 * Any other code either opens AppUpdateActivity or shows a short toast, depending on the
 * visibility of a view in the activity's binding. The activity's binding must be assigned before a
 * tap reaches that last branch.
 */
package app.task;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fennetix.elvilio.client.app.ui.AboutActivity;
import com.fennetix.elvilio.client.app.ui.AppUpdateActivity;
import com.fennetix.elvilio.client.app.ui.WebViewActivity;

import app.usb2.UsbMassStorageConnection;
import app.usb.AppConfigKeys;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value outside 0 to 3, such as 4 or -1, falls to the default
     * branch and leads to the update check.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int action) {
        this.action = action;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        switch (this.action) {
            case 0:
                int defaultState = AboutActivity.DEFAULT_STATE;
                aboutActivity.finish();
                return;
            case 1:
                int defaultStateAgreement = AboutActivity.DEFAULT_STATE;
                Intent intent = new Intent(aboutActivity, WebViewActivity.class);
                // The URL depends on this string resource. The plain URL is used when the string
                // contains "zh"; otherwise the En variant is used.
                String string = aboutActivity.getString(2131951827);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The test is case-sensitive because ignoreCase is false. A resource value that
                // holds "ZH" but not "zh" therefore selects the En address.
                if (StringsKt.contains(string, "zh", false)) {
                    AppConfigKeys.Companion.getClass();
                    intent.putExtra("url", AppConfigKeys.userAgreementUrl);
                } else {
                    AppConfigKeys.Companion.getClass();
                    intent.putExtra("url", AppConfigKeys.userAgreementUrlEn);
                }
                aboutActivity.startActivity(intent);
                return;
            case 2:
                int defaultStatePrivacy = AboutActivity.DEFAULT_STATE;
                Intent intent2 = new Intent(aboutActivity, WebViewActivity.class);
                String string2 = aboutActivity.getString(2131951827);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Uses the same resource and the same "zh" test as the agreement branch; only the
                // pair of privacy policy keys differs.
                if (StringsKt.contains(string2, "zh", false)) {
                    AppConfigKeys.Companion.getClass();
                    intent2.putExtra("url", AppConfigKeys.privacyPolicyUrl);
                } else {
                    AppConfigKeys.Companion.getClass();
                    intent2.putExtra("url", AppConfigKeys.privacyPolicyUrlEn);
                }
                aboutActivity.startActivity(intent2);
                return;
            case 3:
                int defaultStateLicense = AboutActivity.DEFAULT_STATE;
                Intent intent3 = new Intent(aboutActivity, WebViewActivity.class);
                String string3 = aboutActivity.getString(2131951827);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Uses the same case-sensitive test again, here choosing between the two software
                // license keys.
                if (StringsKt.contains(string3, "zh", false)) {
                    AppConfigKeys.Companion.getClass();
                    intent3.putExtra("url", AppConfigKeys.softwareLicenseUrl);
                } else {
                    AppConfigKeys.Companion.getClass();
                    intent3.putExtra("url", AppConfigKeys.softwareLicenseUrlEn);
                }
                aboutActivity.startActivity(intent3);
                return;
            default:
                UsbMassStorageConnection usbMassStorageConnection = aboutActivity.binding;
                // The binding is read only in this branch, so actions 0 to 3 still work before it
                // is assigned. Here a missing binding throws UninitializedPropertyAccessException
                // instead.
                if (usbMassStorageConnection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The update view is only visible when a newer version exists
                if (((View) usbMassStorageConnection.manager).getVisibility() == 0) {
                    aboutActivity.startActivity(new Intent(aboutActivity, AppUpdateActivity.class));
                    return;
                } else {
                    Toast.makeText(aboutActivity, aboutActivity.getString(2131951656), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
