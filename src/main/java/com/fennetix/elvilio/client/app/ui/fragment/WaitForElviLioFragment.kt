/*
 * Shows a waiting screen with a progress bar and a pager of six images while a background
 * coroutine waits for the device. Once the device is ready, it asks the host to switch to the
 * device home screen. Three things run side by side: an auto-scroll runnable on the main-thread
 * handler that moves the pager one page every 10 seconds, a timeout runnable posted on the same
 * handler, and WaitForElviLioCoroutine launched on the IO dispatcher in the view's lifecycle
 * scope. onStart reposts both runnables and onStop removes them, so they run only while the
 * fragment is started.
 */
package com.fennetix.elvilio.client.app.ui.fragment

import adapters.ProgressPagerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fennetix.elvilio.client.app.R
import common.ButtonRowBinding
import common.log
import device.FragmentName
import device.MainAction
import app.device.ViewModelFragment
import app.device.ProgressPagerRunnable
import app.device.WaitForElviLioCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usb.UsbPermissionManager
import app.usb.awaitDeviceInit
import java.util.Date

class WaitForElviLioFragment : ViewModelFragment() {

    companion object

    /**
     * 120000 ms; onStart posts the timeout runnable after a hundredth of this, which is 1200 ms.
     */
    @JvmField val timeoutMillis = 1000 * 120 // 2 minute
    /**
     * Null until onViewCreated. It is kept in a field because the runnable reposts itself, and it
     * must be removed from the handler before it is posted again.
     */
    private var autoScrollRunnable: Runnable? = null
    /**
     * Bound to the main looper, so both runnables touch views on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Built once, when the fragment is constructed, with this fragment and the index 0; onStart
     * and onStop post and remove this same instance.
     */
    @JvmField val timeoutRunnable: Runnable = ProgressPagerRunnable(this, 0)
    lateinit var binding: ButtonRowBinding
    /**
     * Returns without waiting if the fragment has no context. Otherwise it suspends until
     * awaitDeviceInit returns, then posts the switch to DeviceHome onto the UI thread; if the
     * activity is already gone, the safe call skips the navigation.
     */
    suspend fun awaitElviLioReady(usbPermissionManager: UsbPermissionManager) {
        if (context == null) {
            log(logger, "actionOsReady:  context is null ")

            return
        }
        usbPermissionManager.awaitDeviceInit(requireContext())
        this.activity?.runOnUiThread(Runnable {
                performAction(MainAction.ShowFragment(FragmentName.DeviceHome))
        } )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log(logger, "onCreateView: ")
        val layout0: View = inflater.inflate(R.layout.fragment_wait_for_connection, null, false)
        val progressIndicator = layout0.findViewById<LinearProgressIndicator>(R.id.progress_indicator)
        if (progressIndicator != null) {
            val viewPager = layout0.findViewById<ViewPager2>(R.id.view_pager)
            if (viewPager != null) {
                // The pager goes into the binding's third slot, which onViewCreated and
                // onDestroyView read back.
                binding = ButtonRowBinding(layout0 as ConstraintLayout, progressIndicator,
                    viewPager, 13
                )
                // Setup ViewPager2
                viewPager.adapter = ProgressPagerAdapter(requireContext(),
                    intArrayOf(R.drawable.wait_for_usb_filter0,
                        R.drawable.wait_for_usb_filter0p8,
                        R.drawable.wait_for_usb_filter0p85,
                        R.drawable.wait_for_usb_filter0p9,
                        R.drawable.wait_for_usb_filter1,
                        R.drawable.wait_for_usb_filter1p1)
                )
                val root = binding.root as ConstraintLayout
                return root
            }
            val id2 = R.id.view_pager
            throw NullPointerException("Missing required view with ID: ".plus(
                layout0.resources.getResourceName(
                    id2
                )
            ))
        }
        val id3 = R.id.progress_indicator
        throw NullPointerException("Missing required view with ID: ".plus(
            layout0.resources.getResourceName(
                id3
            )
        ))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(logger, "onCreate: ")
        registerFragment(this)
        val time = Date()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log(logger, "onViewCreated: ")
        Log.e(this.tag, "startAutoScroll: " )
        // When the view is recreated, the runnable from the previous view is removed first, so an
        // older loop does not keep running next to the new one.
        autoScrollRunnable?.let {
            handler.removeCallbacks(it)
        }

        autoScrollRunnable = Runnable {
            (binding.third as ViewPager2).apply {
                // Wraps around: with 6 pages, index 5 gives (5 + 1) % 6 = 0. With no adapter the
                // count falls back to 1, so nextItem stays 0.
                val nextItem = (currentItem + 1) % (adapter?.itemCount ?: 1)
                setCurrentItem(nextItem, true)
                // Reposts itself every 10 s, so the loop goes on until onStop or a later
                // onViewCreated removes it.
                this@WaitForElviLioFragment.handler.postDelayed(autoScrollRunnable!!, 10000)
            }
        }

        // The first page change comes 10 s after view creation. onStart runs after this, removes
        // the runnable and posts it again, so only one copy is queued.
        handler.postDelayed(autoScrollRunnable!!, 10000)
        // Tied to the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            WaitForElviLioCoroutine(this@WaitForElviLioFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        log(logger, "onStart")
        // Removes any pending timeout before reposting, so repeated starts do not stack copies.
        handler.removeCallbacks(timeoutRunnable)
        autoScrollRunnable?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 10000)
        }
        handler.postDelayed(timeoutRunnable, timeoutMillis.toLong() / 100)
    }

    /**
     * Both loops stop here. Auto-scroll is posted again in onStart, so it resumes when the
     * fragment restarts.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(timeoutRunnable)
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
        (binding.third as ViewPager2).unregisterOnPageChangeCallback(
            pageChangeCallback
        )
    }
}
