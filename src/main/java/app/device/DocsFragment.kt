/*
 * Shows documentation in a WebView inside a fragment. onCreateView inflates the layout, finds each
 * required child view in order and throws with the name of the first one missing, wraps them in a
 * UsbMassStorageConnection binding, configures the WebView, adds two tabs and listeners, then
 * loads a page picked by a localized string. Each loadUrl resets pageFinished and timedOut, shows
 * the loading state and restarts a 10-second main-thread timer that posts WebLoadRunnable.
 * PageEventClient also gets this fragment. onDestroyView drops any pending timer.
 */
package app.device

import com.fennetix.elvilio.client.app.R
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ViewClickHandler
import app.compat.WebViewApi26
import app.task.PageEventClient
import app.usb2.UsbMassStorageConnection
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBindings

class DocsFragment : ViewModelFragment() {
    /**
     * Set only when every lookup in onCreateView succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UsbMassStorageConnection
    /** The binding under the name the timeout runnable (WebLoadRunnable) reads it by. */
    @JvmField var connection: UsbMassStorageConnection? = null
    /**
     * Replaced by each startTimeout and set to null in onDestroyView, so this field holds at most
     * one pending timer.
     */
    @JvmField var timeoutHandler: Handler? = null
    /**
     * Delay before the timeout runnable fires: 10,000 ms, or 10 seconds.
     */
    val timeoutMillis = 10_000L
    /**
     * Both flags are cleared at the start of every load; as public fields, other classes can read
     * and set them.
     */
    @JvmField var pageFinished = false
    @JvmField var timedOut = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so no layout params from a container are
        // applied.
        val root = layoutInflater.inflate(2131492939, null, false)
        // id of the required child view that is looked up next; reported if it is missing
        var missingId = 2131296402
        // Each failed lookup returns from this labeled block, leaving missingId at that view's id
        // and falling through to the throw below.
        run lookup@{
            val manager = ViewBindings.findChildViewById(root, 2131296402) as AppCompatButton?
                ?: return@lookup
            missingId = 2131296471
            val busInterface = ViewBindings.findChildViewById(root, 2131296471) as ConstraintLayout?
                ?: return@lookup
            missingId = 2131296480
            val innerLayout = ViewBindings.findChildViewById(root, 2131296480) as ConstraintLayout?
                ?: return@lookup
            missingId = 2131296510
            // The progress indicator and image view are only checked for presence; they are not
            // kept in the binding.
            ViewBindings.findChildViewById(root, 2131296510) as CircularProgressIndicator?
                ?: return@lookup
            missingId = 2131296517
            val outEndpoint = ViewBindings.findChildViewById(root, 2131296517) as ConstraintLayout?
                ?: return@lookup
            missingId = 2131296673
            ViewBindings.findChildViewById(root, 2131296673) as AppCompatImageView?
                ?: return@lookup
            missingId = 2131297018
            val connection = ViewBindings.findChildViewById(root, 2131297018) as TabLayout?
                ?: return@lookup
            missingId = 2131297175
            val transport = ViewBindings.findChildViewById(root, 2131297175) as WebView?
                ?: return@lookup
            binding = UsbMassStorageConnection(
                root as ConstraintLayout,
                manager,
                busInterface,
                innerLayout,
                outEndpoint,
                connection,
                transport
            )
            this@DocsFragment.connection = binding

            val networkAvailable = isNetworkAvailable()
            with(transport.settings) {
                javaScriptEnabled = true
                builtInZoomControls = true
                allowContentAccess = true
                domStorageEnabled = true
                allowFileAccess = true
                displayZoomControls = false
                setSupportZoom(true)
                // With no internet capability the WebView reads only from its cache, so a page
                // never loaded before cannot be shown offline.
                cacheMode = if (networkAvailable) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ONLY // 仅从缓存加载
                }

            }
            // 只对 >= 26 调用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebViewApi26.configure(binding.transport as WebView)
            }
            (binding.transport as WebView).isFocusableInTouchMode = true
            // Remote WebView debugging is turned on only when the app is built debuggable.
            if ((root.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            (binding.transport as WebView).webViewClient = PageEventClient(1, this)

            // tabCount == 0 selects only the first tab added; the second one is added unselected.
            with(binding.connection as TabLayout) {
                newTab().apply {
                    text = getString(R.string.connection_string)
                    addTab(this, tabCount == 0)
                }
            }
            with(binding.connection as TabLayout) {
                newTab().apply {
                    text = getString(R.string.connection_usb_tab)
                    addTab(this, tabCount == 0)
                }
            }
            (binding.connection as TabLayout).addOnTabSelectedListener(TabSelectedListener(1, this))

            (binding.manager as AppCompatButton).setOnClickListener(ViewClickHandler(8, this))
            // A device_code string containing "zh" picks the Chinese index page; any other value
            // picks the English one.
            var language = getString(R.string.device_code)
            var href = if(language.contains("zh")) "https://docs.vendor.example/index" else "https://docs.vendor.example/en/index"
            loadUrl(href)
            return binding.device as ConstraintLayout
        }
        // Reached only when a lookup failed; getResourceName turns missingId into a readable name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending WebLoadRunnable so it cannot run against a destroyed view.
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = null
    }

    fun isNetworkAvailable(): Boolean {
        // The cast to a non-null type throws if the fragment has no context.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Checks the INTERNET capability only, not whether the network is validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }


    fun loadUrl(url: String) {
        timedOut = false
        pageFinished = false
        startTimeout()
        (binding.transport as WebView).loadUrl(url)
    }

    fun startTimeout() {
        // Example: calling loadUrl twice within 10 s removes the first timer here, so only the
        // second load's timeout remains.
        timeoutHandler?.removeCallbacksAndMessages(null)
        // 1️⃣ 立即切换到加载状态
        showLoadingState()
        // 2️⃣ 重新启动 10 秒超时计时器
        timeoutHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed(WebLoadRunnable(this@DocsFragment, 0), timeoutMillis)
        }
    }

    /**
     * INVISIBLE keeps the button and outEndpoint in their layout space while the spinner shows.
     */
    fun showLoadingState() {
        (binding.busInterface as ConstraintLayout).visibility = View.VISIBLE   // 加载圈
        (binding.manager as AppCompatButton).visibility = View.INVISIBLE
        (binding.outEndpoint as ConstraintLayout).visibility = View.INVISIBLE
    }
}
