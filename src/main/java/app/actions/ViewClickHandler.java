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
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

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

import app.device.BindWarningCoroutineKt;
import app.device.PowerServiceCoroutine;
import app.device.DocsFragment;
import app.device.FeedbackTypeClickListener;
import app.device.WebLoadRunnable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

import app.usb.ClientViewModel;

import app.common.FeedbackViews;

import feedback.FeedbackType;

import app.ui3.FormBinding;


/**
 * A single listener serves many screens. clickAction selects the branch, and target must be the
 * type that branch casts to, or the click throws ClassCastException.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int clickAction;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (clickAction) {
            case 0: {
                final CaptureActivity captureActivity = (CaptureActivity) obj;
                // resultHandled serves as the torch state here: when it is true the click turns
                // the torch off, otherwise on.
                if (captureActivity.getResultHandled()) {
                    DecoratedBarcodeView barcodeScannerView = captureActivity.barcodeScannerView;
                    if (barcodeScannerView != null) {
                        barcodeScannerView.getBarcodeView().setTorch(false);
                    } else {
                        // A null view here always ends the click in an exception; throw null on
                        // its own raises NullPointerException.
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
                // The flag is flipped only after setTorch returns, so it changes only when the
                // torch call did not throw.
                captureActivity.setResultHandled(captureActivity.getResultHandled() ^ true);
                return;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                ((ActivityResultLauncher) obj).launch(intent);

                return;
            }
            case 2: {
                ((FeedbackActivity) obj).finish();
                return;
            }
            case 3: {
                ((RestoreActivity) obj).finish();
                return;
            }
            case 4: {
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                // Only with a network connection is the cache mode set to -1 (LOAD_DEFAULT);
                // offline, whatever mode was set before is kept.
                if (webViewActivity.isNetworkAvailable()) {
                    app.web.WebViewBinding binding = webViewActivity.binding;
                    if (binding != null) {
                        ((WebView) binding.webView).getSettings().setCacheMode(-1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the retry button hides but keeps
                // its layout space.
                app.web.WebViewBinding binding2 = webViewActivity.binding;
                if (binding2 != null) {
                    ((ConstraintLayout) binding2.loadingLayout).setVisibility(0);
                    app.web.WebViewBinding binding3 = webViewActivity.binding;
                    if (binding3 != null) {
                        ((AppCompatButton) binding3.retryButton).setVisibility(4);
                        app.web.WebViewBinding binding4 = webViewActivity.binding;
                        if (binding4 != null) {
                            String url = ((WebView) binding4.webView).getUrl();
                            // getUrl is null before any page has loaded, in which case an empty
                            // URL is loaded.
                            if (url == null) {
                                url = "";
                            }
                            // Both flags are cleared before the timeout is scheduled, so state
                            // from the previous attempt cannot affect this reload.
                            webViewActivity.pageLoadFailed = false;
                            webViewActivity.timedOut = false;
                            webViewActivity.scheduleTimeout();
                            app.web.WebViewBinding binding5 = webViewActivity.binding;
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
            case 6: {
                BindPasswordFragment bindPasswordFragment = (BindPasswordFragment) obj;
                View view2 = bindPasswordFragment.editMain;
                if (view2 != null) {
                    // Focus is cleared before the keyboard is hidden; flag 0 means no extra hide
                    // conditions.
                    view2.clearFocus();
                    InputMethodManager inputMethodManager = bindPasswordFragment.inputMethodManager;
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
                    Intrinsics.throwUninitializedPropertyAccessException("imm");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editMain");
                throw null;
            }
            case 7: {
                BindWarningFragment bindWarningFragment = (BindWarningFragment) obj;
                BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(bindWarningFragment), null, null, (scope, continuation) -> BindWarningCoroutineKt.bindWarningCoroutine(bindWarningFragment, (Continuation) continuation), 3, null);
                return;
            }
            case 8: {
                DocsFragment docsFragment = (DocsFragment) obj;
                docsFragment.showLoadingState();
                // The page load runs 100 ms later on the main looper, after the loading state has
                // been shown.
                new Handler(Looper.getMainLooper()).postDelayed(new WebLoadRunnable(docsFragment, 1), 100L);
                return;
            }
            case 9: {
                final FeedbackFragment feedbackFragment = (FeedbackFragment) obj;
                // Inflated without a parent, so the PopupWindow sets the size instead: -1 is
                // MATCH_PARENT width and -2 is WRAP_CONTENT height.
                final View inflate = feedbackFragment.getLayoutInflater().inflate(R.layout.feedback_select, (ViewGroup) null, false);
                // missingId always holds the view currently being looked up, so the exception
                // below names the first one missing.
                int missingId = R.id.desc_button;
                ConstraintLayout feedbackDescButton = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.desc_button);
                if (feedbackDescButton != null) {
                    missingId = R.id.issue_button;
                    ConstraintLayout feedbackIssueButton = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.issue_button);
                    if (feedbackIssueButton != null) {
                        missingId = R.id.popup_window_menu;
                        // The menu card is only checked for presence and is not kept.
                        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.popup_window_menu)) != null) {
                            missingId = R.id.select_feedback_desc;
                            AppCompatImageView selectFeedbackDesc = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.select_feedback_desc);
                            if (selectFeedbackDesc != null) {
                                missingId = R.id.select_feedback_issue;
                                AppCompatImageView selectFeedbackIssue = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.select_feedback_issue);
                                if (selectFeedbackIssue != null) {
                                    ConstraintLayout feedbackSelectLayout = (ConstraintLayout) inflate;
                                    FeedbackViews feedbackViews = new FeedbackViews(feedbackSelectLayout, feedbackDescButton, feedbackIssueButton, selectFeedbackDesc, selectFeedbackIssue);
                                    // When type is ISSUE the desc marker is shown; for every other
                                    // type the issue marker is shown.
                                    if (feedbackFragment.type == FeedbackType.ISSUE) {
                                        selectFeedbackDesc.setVisibility(View.VISIBLE);
                                        selectFeedbackIssue.setVisibility(View.INVISIBLE);
                                    } else {
                                        selectFeedbackDesc.setVisibility(View.INVISIBLE);
                                        selectFeedbackIssue.setVisibility(View.VISIBLE);
                                    }

                                    // The holder is filled only after the window is shown, and
                                    // both option listeners share it to reach this window.
                                    final Ref.ObjectRef popupHolder = new Ref.ObjectRef();
                                    // The final true makes the popup focusable.
                                    PopupWindow popupWindow = new PopupWindow(feedbackSelectLayout, -1, -2, true);
                                    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                                    FormBinding formBinding = feedbackFragment.binding;
                                    if (formBinding != null) {
                                        // The popup drops 10 px below bodyRow with no horizontal
                                        // offset.
                                        popupWindow.showAsDropDown(formBinding.bodyRow, 0, 10);
                                        popupHolder.element = popupWindow;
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
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 10: {
                FeedbackResultFragment feedbackResultFragment = (FeedbackResultFragment) obj;
                BaseBundle bundle = feedbackResultFragment.getArguments();
                // A missing bundle counts as failure. Only result=true finishes the activity;
                // otherwise the app navigates to the contact support screen with formData.
                if (bundle == null || !bundle.getBoolean("result", false)) {
                    NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.contact_supportFragment, false).build();
                    NavHostFragment.findNavController(feedbackResultFragment).navigate(R.id.contact_supportFragment, feedbackResultFragment.formData, navOptions);
                    return;
                } else {
                    feedbackResultFragment.requireActivity().finish();
                    return;
                }
            }
            case 11: {
                PasswordTextView passwordTextView = (PasswordTextView) obj;
                int length = passwordTextView.text.length();
                // With empty text there is nothing to delete. Otherwise the last character is
                // removed and its animation started.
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
                // The coroutine runs only when deviceState exists; the main activity is started
                // and this one finished either way.
                if (deviceState != null) {
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(deviceState), null, null, (scope, continuation) -> new PowerServiceCoroutine(restoreResultFragment).run((Continuation) continuation), 3, null);
                }
                FragmentActivity hostActivity = restoreResultFragment.requireActivity();
                // The main activity is started before this one finishes.
                restoreResultFragment.startActivity(new Intent(hostActivity, ClientAppMainActivity.class));
                restoreResultFragment.requireActivity().finish();
                return;
            }
            case 13: {
                ((FloatingButton) obj).hideWindow();
                return;
            }
            default:
                return;
        }
    }

    public ViewClickHandler(int i, Object obj) {
        this.clickAction = i;
        this.target = obj;
    }
}
