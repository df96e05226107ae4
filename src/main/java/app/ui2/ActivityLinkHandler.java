/*
 * Callbacks for the client main activity, with the action chosen by kind. Kind 0 receives the text
 * of a tapped link and opens the privacy policy or the user agreement in WebViewActivity, using a
 * URL chosen by the activity's type string. Every other kind receives the tapped view and launches
 * DeviceSelectionCheckCoroutine in the activity's lifecycle scope. Both branches return Unit.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.fennetix.elvilio.client.R;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.AppLogger;

import app.usb.AppConfigKeys;

public final class ActivityLinkHandler implements Function1 {
    public final int kind;
    public final ClientAppMainActivity $this_bindViews;

    public ActivityLinkHandler(ClientAppMainActivity clientAppMainActivity, int i) {
        this.kind = i;
        this.$this_bindViews = clientAppMainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        Unit unit = Unit.INSTANCE;
        ClientAppMainActivity clientAppMainActivity = this.$this_bindViews;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "content");
                ClientAppMainActivity.Companion companion = ClientAppMainActivity.Companion;
                // The tapped text is matched against the localized link labels, so it only has to
                // contain the label, for example a whole sentence that includes the privacy policy
                // title.
                String string2 = clientAppMainActivity.getString(R.string.privacy_policy_for_app);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The match is case-sensitive. The privacy policy is checked first, so text that
                // contains both labels opens only the privacy policy, and text that contains
                // neither opens nothing.
                if (StringsKt.contains((String) obj, string2, false)) {
                    Intent intent = new Intent(clientAppMainActivity, WebViewActivity.class);
                    intent.putExtra("title", clientAppMainActivity.getString(R.string.privacy_policy_for_app));
                    String string4 = clientAppMainActivity.getString(R.string.type);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // A type resource that contains zh selects privacyPolicyUrl; any other value
                    // selects privacyPolicyUrlEn.
                    if (StringsKt.contains(string4, "zh", false)) {
                        AppConfigKeys.Companion.getClass();
                        string = AppConfigKeys.privacyPolicyUrl;
                    } else {
                        AppConfigKeys.Companion.getClass();
                        string = AppConfigKeys.privacyPolicyUrlEn;
                    }
                    // WebViewActivity reads the page title and address from the title and url
                    // extras.
                    intent.putExtra("url", string);
                    clientAppMainActivity.startActivity(intent);
                } else {
                    String string3 = clientAppMainActivity.getString(R.string.user_agreement);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    if (StringsKt.contains((String) obj, string3, false)) {
                        Intent intent2 = new Intent(clientAppMainActivity, WebViewActivity.class);
                        intent2.putExtra("title", clientAppMainActivity.getString(R.string.user_agreement));
                        String string5 = clientAppMainActivity.getString(R.string.type);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        // The same language check as for the privacy policy chooses between
                        // userAgreementUrl and userAgreementUrlEn.
                        if (StringsKt.contains(string5, "zh", false)) {
                            AppConfigKeys.Companion.getClass();
                            string = AppConfigKeys.userAgreementUrl;
                        } else {
                            AppConfigKeys.Companion.getClass();
                            string = AppConfigKeys.userAgreementUrlEn;
                        }
                        intent2.putExtra("url", string);
                        clientAppMainActivity.startActivity(intent2);
                    }
                }
                return unit;
            default:
                View view = (View) obj;
                ClientAppMainActivity.Companion companion2 = ClientAppMainActivity.Companion;
                Intrinsics.checkNotNullParameter(view, "it");
                // launch returns as soon as the coroutine is scheduled. This catch therefore only
                // logs failures raised while launching, not errors thrown later inside
                // DeviceSelectionCheckCoroutine.
                try {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(clientAppMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceSelectionCheckCoroutine(clientAppMainActivity, null));
                } catch (Exception e) {
                    AppLogger.log(ClientAppMainActivity.logger, e.toString(), null, 6);
                }
                return unit;
        }
    }
}
