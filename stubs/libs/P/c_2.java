// An R8 outline of an API-26 call on a WebView, under the name the code calls (z). Which framework
// call it stood for is not known from the tree, so nothing is done here.
package P;

import android.webkit.WebView;

public final class c_2 {
    private c_2() {
    }

    public static void z(WebView webView) {
    }
}
