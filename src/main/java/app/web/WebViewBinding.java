package app.web;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.webkit.WebView;

/** View binding of the web page screen (layout activity_web_view). */
public class WebViewBinding {
    public ConstraintLayout root;
    public View retryButton;
    public View loadingLayout;
    public View errorLayout;
    public View webView;

    /** For bindings filled view by view (holders.ViewSet). */
    protected WebViewBinding() {
    }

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
