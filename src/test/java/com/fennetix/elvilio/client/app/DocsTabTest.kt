package com.fennetix.elvilio.client.app

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.device.DocsFragment
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The docs page (docs and FAQ tabs over a WebView). No screen of the app hosts it yet, so it is
 * shown in a bare activity.
 */
@RunWith(RobolectricTestRunner::class)
class DocsTabTest {
    @After
    fun clearViewModels() = (RuntimeEnvironment.getApplication() as ClientApplication).viewModelStore!!.clear()

    private fun open(): DocsFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val docs = DocsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, docs).commitNow()
        return docs
    }

    private fun DocsFragment.web() = binding.transport as WebView
    private fun DocsFragment.url() = shadowOf(web()).lastLoadedUrl
    private fun DocsFragment.shown(v: Any?) = (v as View).visibility == View.VISIBLE
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun loadsTheIndexSwitchesToFaqTimesOutAndRetryReloads() {
        val docs = open()
        assertTrue(docs.url(), docs.url().endsWith("/index"))
        assertTrue(docs.shown(docs.binding.busInterface))

        (docs.binding.connection as TabLayout).getTabAt(1)!!.select()
        val faq = docs.url()
        assertTrue(faq, faq.contains("/faqs/"))

        idle(9_000)
        assertEquals(false, docs.shown(docs.binding.inEndpoint))
        idle(1_000)
        assertTrue(docs.shown(docs.binding.inEndpoint))
        assertTrue(docs.shown(docs.binding.manager))
        assertEquals(View.GONE, (docs.binding.busInterface as View).visibility)

        (docs.binding.manager as View).performClick()
        assertTrue(docs.shown(docs.binding.busInterface))
        assertEquals(false, docs.shown(docs.binding.manager))
        idle(100)
        assertEquals(faq, docs.url())
        shadowOf(docs.web()).webViewClient.onPageFinished(docs.web(), faq)
        assertTrue(docs.shown(docs.binding.outEndpoint))
        assertEquals(false, docs.shown(docs.binding.inEndpoint))
        assertEquals(View.GONE, (docs.binding.manager as View).visibility)
        idle(11_000)
        assertEquals(false, docs.shown(docs.binding.inEndpoint))
    }

    /** A failed load shows the no-network panel with retry once the page ends; the timeout then changes nothing. */
    @Test
    fun aFailedLoadShowsTheNoNetworkPanel() {
        val docs = open()
        val client = shadowOf(docs.web()).webViewClient
        client.onReceivedError(docs.web(), object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(docs.url())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "host lookup"
        })
        client.onPageFinished(docs.web(), docs.url())
        assertTrue(docs.shown(docs.binding.inEndpoint))
        assertTrue(docs.shown(docs.binding.manager))
        assertEquals(false, docs.shown(docs.binding.outEndpoint))
        idle(11_000)
        assertTrue(docs.shown(docs.binding.inEndpoint))
        assertEquals(View.GONE, (docs.binding.busInterface as View).visibility)
    }
}
