package weblayout;

/** The web page screen's binding under the name the retry button's handler reads it by. */
public class WebViewBinding extends app.web.WebViewBinding {
    protected WebViewBinding() {
    }
}
