/*
 * Web page callbacks shared by two screens: mode 0 drives a WebViewActivity and any other mode a
 * DocsFragment, held in target. onPageStarted clears that screen's flags and starts its timeout,
 * and onReceivedError marks main-frame errors. onPageFinished cancels everything pending on the
 * screen's timeoutHandler, shows either the page or the error layout with its retry button
 * depending on the error flag, then hides the loading layout. The flag names differ between modes:
 * the error flag is timedOut for the activity but pageFinished for the fragment.
 */
package app.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.DocsFragment;
import app.usb2.UsbMassStorageConnection;
import app.web.WebViewBinding;

import com.fennetix.elvilio.client.app.ui.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class PageEventClient extends WebViewClient {
    /**
     * Picks the target type: 0 casts target to WebViewActivity and anything else casts it to
     * DocsFragment; a mismatch throws ClassCastException on the first callback.
     */
    public final int mode;
    public final Object target;

    public PageEventClient(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        ConstraintLayout constraintLayout;
        switch (this.mode) {
            case 0:
                // pageLoadFailed is set true on every finish, success or error alike; only
                // timedOut decides which view is shown below.
                super.onPageFinished(view, url);
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                webViewActivity.pageLoadFailed = true;
                Handler handler = webViewActivity.timeoutHandler;
                if (handler != null) {
                    // Passing null removes every pending callback and message on this handler, so
                    // nothing posted to it earlier runs after the page has finished; the call is
                    // skipped when no handler is set.
                    handler.removeCallbacksAndMessages(null);
                }
                // onReceivedError sets timedOut for a main-frame error during this load, and
                // onPageStarted cleared it when the load began.
                if (webViewActivity.timedOut) {
                    WebViewBinding webViewBinding = webViewActivity.binding;
                    // Error path: hides the web view, then shows the error layout and the retry
                    // button.
                    if (webViewBinding != null) {
                        ((WebView) webViewBinding.webView).setVisibility(View.INVISIBLE);
                        WebViewBinding webViewBinding2 = webViewActivity.binding;
                        if (webViewBinding2 != null) {
                            ((ConstraintLayout) webViewBinding2.errorLayout).setVisibility(View.VISIBLE);
                            WebViewBinding webViewBinding3 = webViewActivity.binding;
                            if (webViewBinding3 != null) {
                                ((AppCompatButton) webViewBinding3.retryButton).setVisibility(View.VISIBLE);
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
                        // Each binding read is checked separately and throws
                        // UninitializedPropertyAccessException while binding is unset; throw null
                        // is never reached.
                        throw null;
                    }
                } else {
                    // Success path: hides the error layout, shows the web view and removes the
                    // retry button from the layout with GONE.
                    WebViewBinding webViewBinding4 = webViewActivity.binding;
                    if (webViewBinding4 != null) {
                        ((ConstraintLayout) webViewBinding4.errorLayout).setVisibility(View.INVISIBLE);
                        WebViewBinding webViewBinding5 = webViewActivity.binding;
                        if (webViewBinding5 != null) {
                            ((WebView) webViewBinding5.webView).setVisibility(View.VISIBLE);
                            WebViewBinding webViewBinding6 = webViewActivity.binding;
                            if (webViewBinding6 != null) {
                                ((AppCompatButton) webViewBinding6.retryButton).setVisibility(View.GONE);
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
                // Hides the loading layout on both paths and logs the finished URL at error level.
                WebViewBinding webViewBinding7 = webViewActivity.binding;
                if (webViewBinding7 != null) {
                    constraintLayout = (ConstraintLayout) webViewBinding7.loadingLayout;
                    constraintLayout.setVisibility(View.GONE);
                    Log.e("WebViewActivity", "onPageFinished: " + url);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // For the fragment the roles swap: timedOut is set true on every finish and
                // pageFinished serves as the error flag.
                super.onPageFinished(view, url);
                DocsFragment docsFragment = (DocsFragment) this.target;
                docsFragment.timedOut = true;
                Handler handler2 = docsFragment.timeoutHandler;
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                }
                // pageFinished is true when onReceivedError saw a main-frame error in this load.
                if (docsFragment.pageFinished) {
                    UsbMassStorageConnection usbMassStorageConnection = docsFragment.binding;
                    // Error path: hides outEndpoint, then shows inEndpoint and the manager button.
                    if (usbMassStorageConnection != null) {
                        ((ConstraintLayout) usbMassStorageConnection.outEndpoint).setVisibility(View.INVISIBLE);
                        UsbMassStorageConnection usbMassStorageConnection2 = docsFragment.binding;
                        if (usbMassStorageConnection2 != null) {
                            ((ConstraintLayout) usbMassStorageConnection2.inEndpoint).setVisibility(View.VISIBLE);
                            UsbMassStorageConnection usbMassStorageConnection3 = docsFragment.binding;
                            if (usbMassStorageConnection3 != null) {
                                ((AppCompatButton) usbMassStorageConnection3.manager).setVisibility(View.VISIBLE);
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
                    // Success path: hides inEndpoint, shows outEndpoint and removes the manager
                    // button with GONE.
                    UsbMassStorageConnection usbMassStorageConnection4 = docsFragment.binding;
                    if (usbMassStorageConnection4 != null) {
                        ((ConstraintLayout) usbMassStorageConnection4.inEndpoint).setVisibility(View.INVISIBLE);
                        UsbMassStorageConnection usbMassStorageConnection5 = docsFragment.binding;
                        if (usbMassStorageConnection5 != null) {
                            ((ConstraintLayout) usbMassStorageConnection5.outEndpoint).setVisibility(View.VISIBLE);
                            UsbMassStorageConnection usbMassStorageConnection6 = docsFragment.binding;
                            if (usbMassStorageConnection6 != null) {
                                ((AppCompatButton) usbMassStorageConnection6.manager).setVisibility(View.GONE);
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
                UsbMassStorageConnection usbMassStorageConnection7 = docsFragment.binding;
                if (usbMassStorageConnection7 != null) {
                    // busInterface takes the loading layout's part and is hidden on both paths;
                    // the log tag is the fragment's tag, which is null if none was set.
                    constraintLayout = (ConstraintLayout) usbMassStorageConnection7.busInterface;
                    constraintLayout.setVisibility(View.GONE);
                    Log.e(docsFragment.getTag(), "onPageFinished: " + url);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(view, url, bitmap);
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                // Both flags are reset before each load so an error from a previous page does not
                // carry into this one; scheduleTimeout is called only after the reset.
                webViewActivity.pageLoadFailed = false;
                webViewActivity.timedOut = false;
                webViewActivity.scheduleTimeout();
                return;
            default:
                super.onPageStarted(view, url, bitmap);
                DocsFragment docsFragment = (DocsFragment) this.target;
                // The same reset for the fragment, followed by startTimeout.
                docsFragment.timedOut = false;
                docsFragment.pageFinished = false;
                docsFragment.startTimeout();
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
        Integer num;
        switch (this.mode) {
            case 0:
                // Only records the error here; the flag takes effect when onPageFinished runs.
                super.onReceivedError(view, request, webResourceError);
                // A null request is treated like a main-frame error, while errors for
                // sub-resources such as images are only logged and leave the page shown.
                if (request == null || request.isForMainFrame()) {
                    ((WebViewActivity) this.target).timedOut = true;
                }
                StringBuilder sb = new StringBuilder("onReceivedError: ");
                if (webResourceError != null) {
                    // The log shows the error code, or null when no error object is given.
                    num = Integer.valueOf(webResourceError.getErrorCode());
                } else {
                    num = null;
                }
                sb.append(num);
                Log.e("WebViewActivity", sb.toString());
                return;
            default:
                super.onReceivedError(view, request, webResourceError);
                DocsFragment docsFragment = (DocsFragment) this.target;
                // The same rule as mode 0, but the fragment's error flag is pageFinished.
                if (request == null || request.isForMainFrame()) {
                    docsFragment.pageFinished = true;
                }
                StringBuilder sb2 = new StringBuilder("onReceivedError: ");
                if (webResourceError != null) {
                    num = Integer.valueOf(webResourceError.getErrorCode());
                } else {
                    num = null;
                }
                sb2.append(num);
                Log.e(docsFragment.getTag(), sb2.toString());
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 0:
                // A null view or url makes checkNotNullParameter throw before anything loads.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                view.loadUrl(url);
                return true;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                view.loadUrl(url);
                return true;
        }
    }
}
