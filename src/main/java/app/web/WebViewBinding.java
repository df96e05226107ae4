package app.web;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.webkit.WebView;

/** View binding of the web page screen (layout activity_web_view). */
public final class WebViewBinding {
    public final ConstraintLayout root;
    public final View retryButton;
    public final View loadingLayout;
    public final View errorLayout;
    public final View webView;

    public WebViewBinding(ConstraintLayout root, AppCompatButton retryButton, ConstraintLayout loadingLayout,
            ConstraintLayout errorLayout, WebView webView) {
        this.root = root;
        this.retryButton = retryButton;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.webView = webView;
    }

    public View getRoot() {
        return root;
    }
}
