package com.fennetix.elvilio.client.app

import android.view.View
import android.webkit.WebView
import app.device.DocsFragment
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.failLoad
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.AppStarts.openTabs
import com.fennetix.elvilio.client.app.AppStarts.tab
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The docs page (docs and FAQ tabs over a WebView): the main screen's EXPLORE tab. */
@RunWith(RobolectricTestRunner::class)
class DocsTabTest {
    @After
    fun clear() = clearStores()

    /** From the launcher with consent given, through the main screen's agreement part to EXPLORE. */
    private fun open() = tab(openTabs().get(), 0) as DocsFragment

    private fun DocsFragment.web() = binding.transport as WebView
    private fun DocsFragment.url() = shadowOf(web()).lastLoadedUrl
    private fun DocsFragment.shown(v: Any?) = (v as View).visibility == View.VISIBLE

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
        failLoad(docs.web(), docs.url())
        shadowOf(docs.web()).webViewClient.onPageFinished(docs.web(), docs.url())
        assertTrue(docs.shown(docs.binding.inEndpoint))
        assertTrue(docs.shown(docs.binding.manager))
        assertEquals(false, docs.shown(docs.binding.outEndpoint))
        idle(11_000)
        assertTrue(docs.shown(docs.binding.inEndpoint))
        assertEquals(View.GONE, (docs.binding.busInterface as View).visibility)
    }
}
