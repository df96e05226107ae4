/*
 * Two Runnables for DocsFragment's web page, chosen by kind. Unless timedOut is already set, kind
 * 0 marks pageFinished, replaces the page area with its alternate views and stops the WebView. The
 * default kind reloads the WebView's current address, first setting the cache mode when the
 * network is available. Both read their views from the fragment's UsbMassStorageConnection binding
 * every time they run.
 */
package app.device;

import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.usb2.UsbMassStorageConnection;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class WebLoadRunnable implements Runnable {
    public final int kind;
    public final DocsFragment fragment;

    public WebLoadRunnable(DocsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DocsFragment docsFragment = this.fragment;
                // When timedOut is already true nothing changes, not even pageFinished.
                if (docsFragment.timedOut) {
                    return;
                }
                // pageFinished is set before any view is touched, so it is true even when an unset
                // binding makes the call throw.
                docsFragment.pageFinished = true;
                UsbMassStorageConnection connection = docsFragment.connection;
                if (connection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) connection.busInterface).setVisibility(View.GONE);
                UsbMassStorageConnection connection2 = docsFragment.connection;
                if (connection2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatButton) connection2.manager).setVisibility(View.VISIBLE);
                UsbMassStorageConnection connection3 = docsFragment.connection;
                if (connection3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) connection3.outEndpoint).setVisibility(View.INVISIBLE);
                UsbMassStorageConnection connection4 = docsFragment.connection;
                if (connection4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) connection4.inEndpoint).setVisibility(View.VISIBLE);
                UsbMassStorageConnection connection5 = docsFragment.connection;
                if (connection5 != null) {
                    ((WebView) connection5.transport).stopLoading();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                DocsFragment docsFragment2 = this.fragment;
                if (docsFragment2.isNetworkAvailable()) {
                    UsbMassStorageConnection connection6 = docsFragment2.connection;
                    if (connection6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((WebView) connection6.transport).getSettings().setCacheMode(-1);
                }
                UsbMassStorageConnection connection7 = docsFragment2.connection;
                if (connection7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = (WebView) connection7.transport;
                String url = webView.getUrl();
                // A WebView with no current address returns null, which is replaced by an empty
                // string before loadUrl.
                if (url == null) {
                    url = "";
                }
                docsFragment2.loadUrl(url);
                return;
        }
    }
}
