package com.fennetix.elvilio.client.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fennetix.elvilio.client.app.ui.WebViewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page screen, opened with a "url" extra as the splash links and the main screen open it. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val page = "https://docs.vendor.example/page"

    @After
    fun clearViewModels() = (RuntimeEnvironment.getApplication() as ClientApplication).viewModelStore!!.clear()

    private fun open(): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", page).putExtra("title", "t")
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun WebViewActivity.web() = binding.webView as WebView
    private fun shown(v: View) = v.visibility == View.VISIBLE

    /** What a WebView hands its client when the page's host can't be reached. */
    private fun WebViewActivity.failLoad() = shadowOf(web()).webViewClient.onReceivedError(web(),
        object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        },
        object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "host lookup"
        })

    private fun WebViewActivity.finishLoad() = shadowOf(web()).webViewClient.onPageFinished(web(), page)

    @Test
    fun loadsTheUrlAnErrorShowsTheErrorPanelAndRetryReloads() {
        val activity = open()
        assertEquals(page, shadowOf(activity.web()).lastLoadedUrl)
        assertEquals(true, shown(activity.binding.loadingLayout))

        activity.failLoad()
        activity.finishLoad()
        assertEquals(true, shown(activity.binding.errorLayout))
        assertEquals(true, shown(activity.binding.retryButton))
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)

        activity.binding.retryButton.performClick()
        assertEquals(page, shadowOf(activity.web()).lastLoadedUrl)
        assertEquals(true, shown(activity.binding.loadingLayout))
        assertEquals(View.INVISIBLE, activity.binding.retryButton.visibility)
        activity.finishLoad()
        assertEquals(true, shown(activity.web()))
        assertEquals(false, shown(activity.binding.errorLayout))
    }

    @Test
    fun aLoadUnfinishedAfterTenSecondsShowsTheErrorPanelAFinishedOneTheWebView() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(false, shown(activity.binding.errorLayout))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, shown(activity.binding.errorLayout))
        assertEquals(false, shown(activity.web()))

        val finished = open()
        finished.finishLoad()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(true, shown(finished.web()))
        assertEquals(false, shown(finished.binding.errorLayout))
        assertEquals(View.GONE, finished.binding.retryButton.visibility)
    }
}
