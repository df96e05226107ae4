// Stand-in: the decompiled code only shows an API-26-only call on the WebView; which one is not
// known. This one keeps Safe Browsing on (the platform default).
package app.compat

import android.os.Build
import android.webkit.WebView
import androidx.annotation.RequiresApi

object WebViewApi26 {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun configure(webView: WebView) {
        webView.settings.safeBrowsingEnabled = true
    }
}
