/*
 * Loads the URL from the intent extra url into a WebView and runs a timeout timer alongside it.
 * onCreate configures the settings, installs PageEventClient and a button listener, resets the
 * pageLoadFailed and timedOut flags, and starts the timer before calling loadUrl. The flags and
 * the handler are JVM fields, and onDestroy cancels any pending timeout.
 */
package com.fennetix.elvilio.client.app.ui

import app.actions.ViewClickHandler
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.fennetix.elvilio.client.R
import app.dispatch.DispatchRunnable
import holders.ViewSet
import app.anr.InsetsPadder
import app.task.BaseActivity
import app.task.PageEventClient
import P.c_2
import R.z_2
import androidx.viewbinding.ViewBindings

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainView = findViewById<View>(R.id.main)
        z_2.l(mainView, InsetsPadder(19))

        val url = intent.getStringExtra("url").toString()

        (binding.webView as WebView).apply {
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                allowContentAccess = false
                domStorageEnabled = true
                allowFileAccess = false
                displayZoomControls = false
                setSupportZoom(true)

                // The cache mode is chosen once, at creation. With an internet-capable network,
                // pages load normally; without one, they load only from cache.
                cacheMode = if (isNetworkAvailable()) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ONLY
                }
            }

            // c_2.z receives the WebView only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                c_2.z(binding.webView as WebView)
            }

            isFocusableInTouchMode = true
            // Remote debugging of web contents is turned on only when the app's FLAG_DEBUGGABLE
            // flag is set.
            WebView.setWebContentsDebuggingEnabled(
                (this@WebViewActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )


            webViewClient = PageEventClient(0, this@WebViewActivity)

            (binding.button as AppCompatButton).setOnClickListener(ViewClickHandler(4, this@WebViewActivity))

            // The flags are cleared and the timer started before loadUrl, so both are in place
            // before any page event for this load can arrive.
            pageLoadFailed = false
            timedOut = false
            scheduleTimeout()

            loadUrl(url)
        }
    }

    lateinit var binding: ViewSet
    override fun inflateRootView(): ConstraintLayout {
        val view = layoutInflater.inflate(2131492906, null, false)
        // Two views are presence checks only. The button, both layouts and the WebView are copied
        // into a ViewSet, which becomes the binding.
        var missingId = 2131296402
        // Each missing required view leaves the block with its id in missingId.
        run lookup@{
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@lookup
            missingId = 2131296471
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296480
            val secondLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296510
            ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId) ?: return@lookup
            missingId = 2131296673
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@lookup
            val root = view as ConstraintLayout
            missingId = 2131297175
            val webView = ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@lookup
            val viewSet = ViewSet(0)
            viewSet.button = button
            viewSet.layout = layout
            viewSet.secondLayout = secondLayout
            viewSet.webView = webView
            binding = viewSet
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Exposed as plain JVM fields without accessors. Both flags start false and are reset again in
     * onCreate.
     */
    @JvmField var pageLoadFailed = false
    @JvmField var timedOut = false
    @JvmField var timeoutHandler: Handler? = null
    /**
     * The delay, in milliseconds, between scheduleTimeout and the posted DispatchRunnable with
     * index 12.
     */
    val timeoutMillis = 10_000L

    /**
     * Returns false when there is no active network or no capabilities for it. Otherwise it
     * returns true only if the network reports NET_CAPABILITY_INTERNET.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Pending work on the previous handler is cleared first, so a repeat call restarts the
     * countdown instead of adding a second one. The new handler posts to the main looper.
     */
    fun scheduleTimeout() {
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed(DispatchRunnable(12, this@WebViewActivity), timeoutMillis)
        }
    }

    /**
     * Dropping pending callbacks keeps the timeout runnable from running after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = null
    }

    companion object {
        /** Static marker the Java listeners read before casting to this screen. */
        @JvmField
        val defaultValue = 0
    }
}
