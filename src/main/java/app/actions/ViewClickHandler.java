/*
 * Routes click events for many unrelated screens through one listener. The constructor stores an
 * action code and a target object; onClick casts the target to the type that code expects and runs
 * that action. Codes 0 to 15 each have their own case, and any other value falls to the
 * password-visibility toggle. A code paired with the wrong target type therefore fails with a
 * ClassCastException only when the click happens. Most cases read late-initialised fields of the
 * target and throw an uninitialized-property error while such a field is still null, so the
 * target's views must be set up before the listener can fire.
 */
package app.actions;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Y_2;

import app.task.FeedbackActivityCompanion;

import com.google.android.material.datepicker.k;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.R;
import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;
import com.fennetix.elvilio.client.app.ui.FeedbackActivity;
import com.fennetix.elvilio.client.app.ui.RestoreActivity;
import com.fennetix.elvilio.client.app.ui.WebViewActivity;
import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment;
import com.fennetix.elvilio.client.app.ui.fragment.BindWarningFragment;
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackFragment;
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackResultFragment;
import com.fennetix.elvilio.client.app.ui.fragment.RestoreResultFragment;
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton;
import com.fennetix.elvilio.keyguard.PasswordTextView;

import app.device.RestoreResultCoroutine;
import app.device.BindWarningCoroutine;
import app.device.DocsFragment;
import app.device.FeedbackTypeClickListener;
import app.device.WebLoadRunnable;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import app.usb.ClientViewModel;

import navigation.NavigationLookup;

import routing.RouteOptions;

import coroutine.CoroutineLauncher;

import bindings.FeedbackViews;

import feedback.FeedbackType;

import app.ui3.FormBinding;

import floating.FloatingButtonCompanion;

import androidx.fragment.app.FragmentActivity;

import refs.PopupHolder;
import androidx.viewbinding.ViewBindings;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the case run in onClick and must match the runtime type of target.
     */
    public final int clickAction;
    /**
     * The object acted on; its required type depends on clickAction, for example a CaptureActivity
     * for 0, an ActivityResultLauncher for 1 and a PasswordTextView for 11.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (clickAction) {
            case 0: {
                final CaptureActivity captureActivity = (CaptureActivity) obj;
                // resultHandled serves here as the torch state: when it is true the torch is
                // switched off, otherwise it is switched on.
                if (captureActivity.resultHandled) {
                    DecoratedBarcodeView barcodeScannerView = captureActivity.barcodeScannerView;
                    if (barcodeScannerView != null) {
                        barcodeScannerView.getBarcodeView().setTorch(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("barcodeScannerView");
                        throw null;
                    }
                } else {
                    DecoratedBarcodeView barcodeScannerView2 = captureActivity.barcodeScannerView;
                    if (barcodeScannerView2 != null) {
                        barcodeScannerView2.getBarcodeView().setTorch(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("barcodeScannerView");
                        throw null;
                    }
                }
                // XOR with true flips the flag, so the next click does the opposite and the flag
                // stays in step with the torch.
                captureActivity.resultHandled ^= true;
                return;
            }
            case 1: {
                CaptureActivityCompanion companion = CaptureActivity.Companion;
                // Asks for any image through ACTION_PICK; the picked URI is delivered to the
                // callback registered with the launcher, not to this listener.
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                ((ActivityResultLauncher) obj).launch(intent);

                return;
            }
            case 2: {
                FeedbackActivityCompanion companion2 = FeedbackActivity.Companion;
                ((FeedbackActivity) obj).finish();
                return;
            }
            case 3: {
                int i = RestoreActivity.defaultValue;
                ((RestoreActivity) obj).finish();
                return;
            }
            case 4: {
                int i2 = WebViewActivity.defaultValue;
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                // The cache mode is set to -1 (WebSettings.LOAD_DEFAULT) only when a network is
                // available; offline, the WebView keeps its current cache mode for the reload.
                if (webViewActivity.isNetworkAvailable()) {
                    weblayout.WebViewBinding binding = webViewActivity.binding;
                    if (binding != null) {
                        ((WebView) binding.webView).getSettings().setCacheMode(-1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The retry button is INVISIBLE, so it hides but keeps its layout space.
                weblayout.WebViewBinding binding2 = webViewActivity.binding;
                if (binding2 != null) {
                    ((ConstraintLayout) binding2.loadingLayout).setVisibility(View.VISIBLE);
                    weblayout.WebViewBinding binding3 = webViewActivity.binding;
                    if (binding3 != null) {
                        ((AppCompatButton) binding3.retryButton).setVisibility(View.INVISIBLE);
                        weblayout.WebViewBinding binding4 = webViewActivity.binding;
                        if (binding4 != null) {
                            String url = ((WebView) binding4.webView).getUrl();
                            // A WebView that has not loaded a page returns a null URL, which is
                            // reloaded here as an empty string.
                            if (url == null) {
                                url = "";
                            }
                            // Both failure flags are cleared and a new timeout is scheduled before
                            // loadUrl, so the flags describe this attempt rather than the previous
                            // one.
                            webViewActivity.pageLoadFailed = false;
                            webViewActivity.timedOut = false;
                            webViewActivity.scheduleTimeout();
                            weblayout.WebViewBinding binding5 = webViewActivity.binding;
                            if (binding5 != null) {
                                ((WebView) binding5.webView).loadUrl(url);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 5:
                ((k) obj).Y();
                throw null;
            case 6: {
                BindPasswordFragment bindPasswordFragment = (BindPasswordFragment) obj;
                View view2 = bindPasswordFragment.editMain;
                // Focus is cleared from the main edit field, then the soft keyboard is hidden
                // using that same field's window token, with no extra hide flags.
                if (view2 != null) {
                    view2.clearFocus();
                    InputMethodManager inputMethodManager = bindPasswordFragment.imm;
                    if (inputMethodManager != null) {
                        View view3 = bindPasswordFragment.editMain;
                        if (view3 != null) {
                            inputMethodManager.hideSoftInputFromWindow(view3.getWindowToken(), 0);

                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editMain");
                            throw null;
                        }
                    }
                    // Reached only when imm is null, because the non-null branch always returns or
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("imm");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editMain");
                throw null;
            }
            case 7: {
                BindWarningFragment bindWarningFragment = (BindWarningFragment) obj;
                // Starts BindWarningCoroutine for the fragment and returns without waiting for it.
                CoroutineLauncher.launch(Y_2.e(bindWarningFragment), null, null, new BindWarningCoroutine(bindWarningFragment, null), 3);
                return;
            }
            case 8: {
                DocsFragment docsFragment = (DocsFragment) obj;
                // The loading state shows at once, while the web load runs 100 ms later on the
                // main thread.
                docsFragment.showLoadingState();
                new Handler(Looper.getMainLooper()).postDelayed(new WebLoadRunnable(docsFragment, 1), 100L);
                return;
            }
            case 9: {
                final FeedbackFragment feedbackFragment = (FeedbackFragment) obj;
                // Inflates the feedback-type selector without a parent; the PopupWindow below
                // gives it its size.
                final View inflate = feedbackFragment.j().inflate(R.layout.feedback_select, (ViewGroup) null, false);
                // missingId is updated before each lookup so that, if a child is absent, the
                // exception below names the view that was not found. For example, a layout without
                // issue_button reports that ID.
                int missingId = R.id.desc_button;
                ConstraintLayout feedbackDescButton = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.desc_button);
                if (feedbackDescButton != null) {
                    missingId = R.id.issue_button;
                    ConstraintLayout feedbackIssueButton = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.issue_button);
                    if (feedbackIssueButton != null) {
                        missingId = R.id.popup_window_menu;
                        // The popup_window_menu card is only checked for presence and is not
                        // passed on.
                        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.popup_window_menu)) != null) {
                            missingId = R.id.select_feedback_desc;
                            AppCompatImageView selectFeedbackDesc = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.select_feedback_desc);
                            if (selectFeedbackDesc != null) {
                                missingId = R.id.select_feedback_issue;
                                AppCompatImageView selectFeedbackIssue = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.select_feedback_issue);
                                if (selectFeedbackIssue != null) {
                                    ConstraintLayout feedbackSelectLayout = (ConstraintLayout) inflate;
                                    FeedbackViews feedbackViews = new FeedbackViews(feedbackSelectLayout, feedbackDescButton, feedbackIssueButton, selectFeedbackDesc, selectFeedbackIssue);
                                    // Exactly one of the two selection images is visible, and any
                                    // type other than ISSUE makes the issue image the visible one.
                                    if (feedbackFragment.type == FeedbackType.ISSUE) {
                                        selectFeedbackDesc.setVisibility(View.VISIBLE);
                                        selectFeedbackIssue.setVisibility(View.INVISIBLE);
                                    } else {
                                        selectFeedbackDesc.setVisibility(View.INVISIBLE);
                                        selectFeedbackIssue.setVisibility(View.VISIBLE);
                                    }

                                    // The holder is filled only after the window is shown; both
                                    // option listeners get the holder, so they can reach the popup
                                    // later.
                                    final PopupHolder popupHolder = new PopupHolder();
                                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; the
                                    // last argument makes the popup focusable.
                                    PopupWindow popupWindow = new PopupWindow(feedbackSelectLayout, -1, -2, true);
                                    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                                    FormBinding formBinding = feedbackFragment.binding;
                                    if (formBinding != null) {
                                        // The popup is anchored under the form's body row with a
                                        // 10-pixel downward offset.
                                        popupWindow.showAsDropDown(formBinding.bodyRow, 0, 10);
                                        popupHolder.element = popupWindow;
                                        // The last argument tells each listener which option it
                                        // handles: 0 for the desc button and 1 for the issue
                                        // button.
                                        feedbackDescButton.setOnClickListener(new FeedbackTypeClickListener(feedbackFragment, feedbackViews, popupHolder, 0));
                                        feedbackIssueButton.setOnClickListener(new FeedbackTypeClickListener(feedbackFragment, feedbackViews, popupHolder, 1));
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required child is missing; the message uses the resource name
                // of the last missingId set.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 10: {
                FeedbackResultFragment feedbackResultFragment = (FeedbackResultFragment) obj;
                BaseBundle bundle = feedbackResultFragment.m;
                // A missing bundle or a false "result" flag goes to the contact-support
                // destination with the form data; only a true flag calls finish on N().
                if (bundle == null || !bundle.getBoolean("result", false)) {
                    RouteOptions navOptions = new RouteOptions(true, true, R.id.contact_supportFragment, false, false, -1, -1, -1, -1);
                    NavigationLookup.find(feedbackResultFragment).navigate(R.id.contact_supportFragment, feedbackResultFragment.formData, navOptions);
                    return;
                } else {
                    feedbackResultFragment.N().finish();
                    return;
                }
            }
            case 11: {
                PasswordTextView passwordTextView = (PasswordTextView) obj;
                int length = passwordTextView.text.length();
                // Empty text is left alone. Otherwise the last character is dropped and its entry
                // in textChars starts its removal animation with both timing arguments 0. For
                // "1234", the length is 4, the text becomes "123" and the entry at index 3
                // animates.
                if (length > 0) {
                    CharSequence transformedText = passwordTextView.getTransformedText();
                    String previousText = passwordTextView.text;
                    passwordTextView.text = previousText.substring(0, length - 1);
                    passwordanim.CharState charState = (passwordanim.CharState) passwordTextView.textChars.get(length - 1);
                    charState.startRemoveAnimation(0L, 0L);
                    transformedText.length();
                    return;
                }
                return;
            }
            case 12: {
                RestoreResultFragment restoreResultFragment = (RestoreResultFragment) obj;
                ClientViewModel deviceState = restoreResultFragment.getViewModel();
                // The coroutine is launched only when a view model exists, but the
                // ClientAppMainActivity intent is started and N() is finished either way.
                if (deviceState != null) {
                    CoroutineLauncher.launch(Y_2.g(deviceState), null, null, new RestoreResultCoroutine(restoreResultFragment, null), 3);
                }
                FragmentActivity hostActivity = restoreResultFragment.N();
                restoreResultFragment.S(new Intent(hostActivity, ClientAppMainActivity.class));
                restoreResultFragment.N().finish();
                return;
            }
            case 13: {
                FloatingButtonCompanion companion4 = FloatingButton.Companion;
                ((FloatingButton) obj).hideWindow();
                return;
            }
            case 14: {
                textinput.SettingsPresenter settingsPresenter = (textinput.SettingsPresenter) obj;
                EditText editText2 = settingsPresenter.editText;
                // Without an edit text, the click does nothing, not even a state refresh.
                if (editText2 == null) {
                    return;
                }
                Editable text = editText2.getText();
                if (text != null) {
                    // The existing Editable is cleared in place, and refreshState then runs on the
                    // now-empty field.
                    text.clear();
                }
                settingsPresenter.refreshState();
                return;
            }
            case 15: {
                ((textinput.TogglePresenter) obj).handleClick();
                return;
            }
            // Any code outside 0 to 15 lands here, so the target must be a PasswordToggle.
            default: {
                textinput.PasswordToggle passwordToggle = (textinput.PasswordToggle) obj;
                TextView textView = passwordToggle.passwordField;
                if (textView == null) {
                    return;
                }
                // The cursor position is read before the transformation is swapped and put back
                // afterwards, but only if it is not negative.
                int selectionEnd = textView.getSelectionEnd();
                TextView textView2 = passwordToggle.passwordField;
                // An active password mask is removed to show plain text; any other transformation,
                // or none, is replaced with the shared password mask.
                if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    passwordToggle.passwordField.setTransformationMethod(null);
                } else {
                    passwordToggle.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) {
                    passwordToggle.passwordField.setSelection(selectionEnd);
                }
                // refreshState runs after the swap, so it sees the new transformation.
                passwordToggle.refreshState();
                return;
            }
        }
    }

    /**
     * The pairing of i and obj is not checked here; a wrong pairing only shows up as a cast
     * failure when the view is clicked.
     */
    public ViewClickHandler(int i, Object obj) {
        this.clickAction = i;
        this.target = obj;
    }
}
