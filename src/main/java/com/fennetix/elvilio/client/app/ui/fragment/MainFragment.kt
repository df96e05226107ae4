package com.fennetix.elvilio.client.app.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.PowerManager
import android.util.Size
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import callbacks.BackPressCallback
import app.usb.UsbPermissionManager
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton
import common.Logger2
import common.SurfaceController
import app.device.DeviceRefreshLambda
import app.device.FragmentEventHandler
import app.device.LifecycleDeviceCoroutine
import app.device.MainFragmentObserveCoroutine
import app.device.MainFragmentStartCoroutine
import app.device.MainFragmentStatusCoroutine
import app.device.MainObserveCoroutine
import app.device.SurfaceLayoutListener
import app.device.ViewModelFragment
import bindings.FragmentMainBinding as TaggedHolder
import kotlinx.coroutines.launch
import navigation.NavigationUtils
import androidx.viewbinding.ViewBindings

/**
 * Fragment with a SurfaceView and a floating button.
 */
class MainFragment : ViewModelFragment() {
    lateinit var device: UsbPermissionManager

    lateinit var wakeLock: PowerManager.WakeLock

    @JvmField
    var pageWidthPx = 0
    @JvmField
    var pageHeightPx = 0
    @JvmField
    var pageIndex = 0
    @JvmField
    var pageCount = 0

    var bounds: Rect? = null

    lateinit var binding: TaggedHolder
    lateinit var floatingButton: FloatingButton

    @JvmField
    var recreated = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Acquired with no timeout. It is held until onStop releases it.
        wakeLock.acquire()
    }

    override fun onStop() {
        wakeLock.release()
        // A failure on session exit is logged and swallowed, so super.onStop still runs. A null
        // session skips the call.
        try {
            device.device.session?.onPlugOsExit()
        } catch (exception: Exception) {
            Logger2.logError(logger(), "onPlugOSExit", exception, 4)
        }
        super.onStop()
        Log.e(logTag(), "onStop: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(logTag(), "onDestroy: ")
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(logTag(), "onCreate: $this")

        val wakeLockTag = "ClientApp::Main"
        // FULL_WAKE_LOCK keeps the screen and keyboard on at full brightness. ON_AFTER_RELEASE
        // keeps the screen on a little longer after release. The lock is built before the
        // recreation early return below, so onStart and onStop always have one to use.
        wakeLock = requireContext().getSystemService(PowerManager::class.java)
            .newWakeLock(
                (PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ON_AFTER_RELEASE),
                wakeLockTag
            )
        // Without reference counting, one release undoes any number of acquires. A repeated
        // onStart therefore cannot leave the lock held after onStop.
        wakeLock.setReferenceCounted(false)

        // Return early if the fragment is being recreated
        // (mended: no early returns any more, so a recreated screen gets its session, menu
        // listener and stream coroutines back; before, it stayed blank with a dead menu)
        if (savedInstanceState != null) {
            Log.e(logTag(), "Fragment is being recreated, skipping initialization")
        }

        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(1, true))

        val session = viewModel?.currentSession
        if (session != null) {
            device = session
        } else {
            // Without a current session this screen cannot work, so it navigates back up.
            NavigationUtils.findController(this).navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // Holds the ID of the lookup that failed, so the exception names the missing view.
        var missingId = R.id.floating_btn
        val button = ViewBindings.findChildViewById(view, R.id.floating_btn) as FloatingButton?
        if (button != null) {
            val layout = view as ConstraintLayout
            if ((ViewBindings.findChildViewById(view, R.id.main_surface_view) as SurfaceView?) != null) {
                binding = TaggedHolder(layout, button)

                // On recreation the binding is still set, but the click listener is not attached
                // again.
                if (savedInstanceState != null) {
                    Log.e(logTag(), "Fragment is being recreated, skipping initialization")
                }

                button.setOnItemClickListener(FragmentEventHandler(this, 0))

                return binding.root as ConstraintLayout
            }
            missingId = R.id.main_surface_view
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (savedInstanceState != null) {
            Log.e(logTag(), "Fragment view is being recreated, skipping initialization")
        }
        // Without a session onCreate has navigated up and device is unset: nothing to show.
        if (connection == null) return

        attachDevice(this, device)

        val surfaceView = view.findViewById<SurfaceView>(R.id.main_surface_view)!!

        val controller = SurfaceController(
            surfaceView,
            lifecycleScope
        )

        floatingButton = view.findViewById(R.id.floating_btn)

        // Work launched in this scope is cancelled when the view is destroyed.
        val fragmentLifecycleScope =
            viewLifecycleOwner.lifecycleScope

        // Launched before the layout listener is added, so it starts before any layout change is
        // reported.
        fragmentLifecycleScope.launch(block = MainFragmentStartCoroutine(this, surfaceView))

        surfaceView.addOnLayoutChangeListener(SurfaceLayoutListener(this, surfaceView))

        fragmentLifecycleScope
            .launch(block = MainFragmentObserveCoroutine(this))

        fragmentLifecycleScope
            .launch(block = MainObserveCoroutine(this, controller))

        // Runs in the view's scope, so it is cancelled when the view is destroyed and started
        // again with the next view.
        fragmentLifecycleScope
            .launch(block = DeviceRefreshLambda(this))

        fragmentLifecycleScope
            .launch(block = LifecycleDeviceCoroutine(this))

        fragmentLifecycleScope
            .launch(block = MainFragmentStatusCoroutine(this))
    }

    /** The device screen's area the stream is fitted to; set on the first stream start. */
    lateinit var safeArea: Rect

    /** The device session this screen shows, or null before onCreate has set it. */
    val connection: UsbPermissionManager?
        get() = if (::device.isInitialized) device else null

    /** The shared view model, under the name the stream helpers log errors through. */
    val appContainer
        get() = viewModel

    /**
     * Sizes [surfaceView] to the device screen's aspect ratio inside its parent (the layout
     * centres it); the stream buffer takes the screen's own size. The layout change that follows
     * updates the touch geometry (SurfaceLayoutListener).
     */
    fun updateSurfaceSize(surfaceView: SurfaceView, size: Size) {
        val parent = surfaceView.parent as? View ?: return
        if (parent.width == 0 || parent.height == 0 || size.width <= 0 || size.height <= 0) return
        val scale = minOf(parent.width.toFloat() / size.width, parent.height.toFloat() / size.height)
        surfaceView.holder.setFixedSize(size.width, size.height)
        val params = surfaceView.layoutParams
        params.width = (size.width * scale).toInt()
        params.height = (size.height * scale).toInt()
        surfaceView.layoutParams = params
    }

    companion object
}
