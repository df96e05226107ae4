package com.fennetix.elvilio.client.app

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.failLoad
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.ui.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen, opened with a "url" extra as the splash links and the main screen open it. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val page = "https://docs.vendor.example/page"

    @After
    fun clear() = clearStores()

    private fun open(): WebViewActivity {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", page).putExtra("title", "t")
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun WebViewActivity.web() = binding.webView as WebView
    private fun shown(v: View) = v.visibility == View.VISIBLE
    private fun WebViewActivity.finishLoad() = shadowOf(web()).webViewClient.onPageFinished(web(), page)

    @Test
    fun loadsTheUrlAnErrorShowsTheErrorPanelAndRetryReloads() {
        val activity = open()
        assertEquals(page, shadowOf(activity.web()).lastLoadedUrl)
        assertEquals(true, shown(activity.binding.loadingLayout))

        failLoad(activity.web(), page)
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
        idle(9_000)
        assertEquals(false, shown(activity.binding.errorLayout))
        idle(1_000)
        assertEquals(true, shown(activity.binding.errorLayout))
        assertEquals(false, shown(activity.web()))

        val finished = open()
        finished.finishLoad()
        idle(11_000)
        assertEquals(true, shown(finished.web()))
        assertEquals(false, shown(finished.binding.errorLayout))
        assertEquals(View.GONE, finished.binding.retryButton.visibility)
    }
}
