/*
 * Hosts the client's single main screen and switches among three layouts (splash, main and
 * system), recording the visible one in currState, which also decides whether touches reach an
 * outside interceptor first. onCreate links the application-wide view model back to the activity
 * through a weak reference and a navigation handler, then starts coroutines that build the UI,
 * collect device lists and navigation requests, and follow the boot status. launchSplash moves on
 * to launchSystem after one second when a last device is stored; otherwise it waits with its
 * actions shown. launchSystem then either waits for the device OS or starts a scan, depending on
 * the session. updateMainPage runs through the navigation handler and chooses between the system
 * view, the add-device dialog and the found-device popup.
 */
package com.fennetix.elvilio.client.app

import compat.CutoutModeCompat
import ui.PopupWindowHelper
import util.FeedbackViews
import util.Logger2
import app.ui3.MainBinding
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.task.BaseActivity
import app.task.LoadingPopupManager
import app.device.AddDeviceDialogFragment
import navigation.IndicatorDelegate
import unnamed.AppStorage
import app.usb.AppConfigKeys
import app.usb.ClientViewModel
import app.ui2.activityCreateCoroutine
import app.ui2.windowInsetsCoroutine
import app.ui2.waitOsReady
import app.ui2.startScan
import app.ui2.startScanAgain
import app.ui2.DeviceListCollectorBlock
import app.ui2.NavigationRequestCollector
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import androidx.viewbinding.ViewBindings

class ClientAppMainActivity : BaseActivity() {
    private var visible = false
    /**
     * True only between onResume and onPause; showFoundDevicePopup builds its popup but does not
     * show it while this is false.
     */
    private var resumed = false
    /**
     * Assigned only in inflateRootLayout; any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding
    /**
     * Comes from ClientApplication, so it can outlive this activity; that is why onCreate gives it
     * only a weak reference back.
     */
    lateinit var viewModel: ClientViewModel
    /**
     * At most one found-device popup is kept; showFoundDevicePopup returns early while it is
     * showing, and onDestroy dismisses it and drops it.
     */
    private var foundDevicePopup: PopupWindow? = null
    /**
     * Holds one of the STATE_ constants and starts at STATE_SPLASH (0); launchSystem relies on it
     * to ignore repeated calls.
     */
    private var currState = 0
    /**
     * Consulted only in STATE_SYSTEM; when it returns true the event counts as handled and the
     * normal view dispatch is skipped.
     */
    private var dispatchProvider: ((MotionEvent) -> Boolean)? =
        null

    /** The touch interceptor under the name the main screen's fragment sets it by. */
    var touchInterceptor: ((MotionEvent) -> Boolean)?
        get() = dispatchProvider
        set(value) { dispatchProvider = value }


    /**
     * Replacing the stored intent lets onResume, which runs after this, read the newest launch
     * intent instead of the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.log("onNewIntent: $intent")
        setIntent(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e(TAG, "onConfigurationChanged: ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.log("onCreate")
        super.onCreate(savedInstanceState)
        viewModel = (application as ClientApplication).getViewModel()
        // The view model keeps only a weak reference, so holding it does not keep a destroyed
        // activity in memory.
        val ownerRef = WeakReference(this)
        viewModel.activityRef = ownerRef
        viewModel.feedbackViews = FeedbackViews(this)
        // The handler does nothing once the reference is cleared or the activity is destroyed;
        // because it calls the suspending updateMainPage, it can only be invoked from a coroutine.
        viewModel.navigationHandler = {
            ownerRef.get()?.takeIf { !it.isDestroyed }?.updateMainPage()
        }
        // The listener hands the insets back untouched, which replaces the content view's own
        // inset handling rather than consuming the insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentView) { _, insets ->
            insets
        }
        lifecycleScope.launch {
            // Agreement text, buttons, pager, bottom navigation and the view-model observers; ends in launchSplash.
            activityCreateCoroutine(savedInstanceState, this@ClientAppMainActivity)
        }
        val window = window
        // Display cutout modes exist only from API 28; the attributes are copied, changed and
        // assigned back, because only the assignment makes the window apply them.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            CutoutModeCompat.applyCutoutMode(attributes)
            window.attributes = attributes
        }
        val decorView = window.decorView
        // Sticky immersive full-screen layout
        decorView.systemUiVisibility = 5638
        // Both system bars get color 0 (fully transparent), so the full-screen layout shows
        // through them.
        window.statusBarColor = 0
        window.navigationBarColor = 0
        lifecycleScope.launch {
            // Keeps the sessions each sync publishes (scanStatus) collected.
            DeviceListCollectorBlock(this@ClientAppMainActivity).run()
        }
        lifecycleScope.launch {
            // Hands the pending navigation request (bootStatus) to its observer again.
            NavigationRequestCollector(this@ClientAppMainActivity).collect()
        }
        lifecycleScope.launch {
            // The system part's nav host follows the boot status while started (its NavController
            // exists from then on), as MainActivity's does.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the activity drops below STARTED
                // and starts a fresh one on each later start.
                viewModel.bootStatus.collect(A7.u_2(binding.navHostFragment, 6, this@ClientAppMainActivity))
            }
        }
    }

    /**
     * Unlike launchSystem there is no guard here, so each call resets the state and shows only the
     * main layout.
     */
    fun launchMain() {
        logger.log("launchMain preStata :$currState,want set currState  $STATE_MAIN")
        currState = STATE_MAIN
        binding.systemLayout.visibility = View.GONE;
        binding.splashLayout.visibility = View.GONE;
        binding.mainLayout.visibility = View.VISIBLE;
    }

    /**
     * Suspends because it reads a DataStore snapshot. For example, with LAST_DEVICE_KEY stored,
     * the splash actions are hidden and launchSystem runs one second later; with no key, the
     * splash stays up with its actions visible.
     */
    suspend fun launchSplash() {
        logger.log("launchSplash preStata :$currState,want set currState  $STATE_SPLASH")
        currState = STATE_SPLASH
        binding.systemLayout.visibility = View.GONE;
        binding.splashLayout.visibility = View.VISIBLE;
        binding.mainLayout.visibility = View.GONE;
        // first() waits for the first emitted snapshot of the preferences and then stops
        // collecting.
        val preferences = AppStorage.get().dataStore.data.first()
        if (preferences[AppConfigKeys.LAST_DEVICE_KEY] != null){
            binding.splashActions.visibility = View.INVISIBLE
            // The delayed call runs on the main looper; if the system layout is already showing by
            // then, the guard in launchSystem turns it into a no-op.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                launchSystem()
            } ,1000)
        }else {
            binding.splashLayout.visibility = View.VISIBLE;
            binding.splashActions.visibility = View.VISIBLE
        }
    }

    fun launchSystem() {
        logger.log("launchSystem preStata :$currState,want set currState  $STATE_SYSTEM")
        // Repeated calls, such as the delayed one from launchSplash, return here, so the layouts
        // are not reset and no second wait or scan is started.
        if(currState == STATE_SYSTEM) return
        currState = STATE_SYSTEM

        binding.systemLayout.visibility = View.VISIBLE;
        binding.splashLayout.visibility = View.GONE;
        binding.mainLayout.visibility = View.GONE;

        // Read once into a local value, so the null check and isConnected() refer to the same
        // session.
        val session = viewModel.session
        if(session!=null && session.isConnected()) {
            // Both branches run on the main dispatcher, because the helpers they call get this
            // activity and can touch its views.
            lifecycleScope.launch(Dispatchers.Main) {
                // A live session goes on to wait for the device OS (WAIT_OS_READY, then DONE).
                waitOsReady(this@ClientAppMainActivity)
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // Without one, a scan for the device starts (START_SCAN).
                startScan(this@ClientAppMainActivity)
            }
        }
    }


    /**
     * Looks up each required view in turn, and before each lookup stores that view's id in
     * missingId. The first lookup that returns null drops out of the nesting to the exception at
     * the end, which names that view. The popup is shown only if every view exists and the
     * activity is resumed.
     */
    private fun showFoundDevicePopup(isMantleNotFound: Boolean) {
        if (foundDevicePopup?.isShowing == true) return
        val view = layoutInflater.inflate(2131493060, null, false)
        var missingId = 2131296390
        val btnCancel = ViewBindings.findChildViewById(view, 2131296390) as AppCompatButton?
        if (btnCancel != null) {
            missingId = 2131296391
            val btnNext = ViewBindings.findChildViewById(view, 2131296391) as AppCompatButton?
            if (btnNext != null) {
                missingId = 2131296443
                if ((ViewBindings.findChildViewById(view, 2131296443) as ConstraintLayout?) != null) {
                    missingId = 2131296654
                    val ivClose = ViewBindings.findChildViewById(view, 2131296654) as AppCompatImageView?
                    if (ivClose != null) {
                        missingId = 2131297072
                        if ((ViewBindings.findChildViewById(view, 2131297072) as AppCompatTextView?) != null) {
                            missingId = 2131297119
                            val tvTitle = ViewBindings.findChildViewById(view, 2131297119) as TextView?
                            if (tvTitle != null) {
                                val root = view as ConstraintLayout
                                // -1 by -1 is MATCH_PARENT in both directions; the last argument
                                // makes the popup focusable from the start.
                                val popupWindow = PopupWindow(root, -1, -1, true)
                                // A popup built while paused is thrown away, and foundDevicePopup
                                // keeps its old value.
                                if (!resumed) {
                                    return
                                }
                                // Cancel, next and close all just dismiss the popup; none of them
                                // starts another action here.
                                btnCancel.setOnClickListener {
                                    popupWindow.dismiss()
                                }
                                Log.e(
                                    TAG, "setupFoundDevicePopupWindow: " + viewModel.session?.device?.name
                                )
                                btnNext.setOnClickListener {
                                    popupWindow.dismiss()
                                }
                                ivClose.setOnClickListener {
                                    popupWindow.dismiss()
                                }
                                popupWindow.isOutsideTouchable = false
                                popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                                popupWindow.isFocusable = true
                                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                popupWindow.setOnDismissListener {

                                }
                                // Only the not-found case replaces the title from a string
                                // resource; otherwise the title from the layout stays.
                                if (isMantleNotFound) {
                                    tvTitle.text = getString(2131951809)
                                }

                                PopupWindowHelper.showPopup(this@ClientAppMainActivity, popupWindow)
                                // Stored after showing, so the isShowing guard at the top blocks a
                                // second popup until this one is dismissed.
                                foundDevicePopup = popupWindow
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * A session counts as connected when any device in the repository has an sn equal to the
     * session's deviceSn(). For example, a session whose device is listed moves the loading popup
     * to stage 1 and may open the system view; a session whose device is not listed leads to the
     * add-device dialog or the found-device popup.
     */
    suspend fun updateMainPage() {
        Log.e(TAG, "updateMainPage: ")
        try {
            LoadingPopupManager.instance.setStage(0)
            val isConnectSession = viewModel.deviceRepository.devices.value.any {
                it.sn == viewModel.session?.deviceSn()
            }
            if (isConnectSession) {
                LoadingPopupManager.instance.setStage(1)
                // A listed device makes the found-device popup pointless, so any showing one is
                // closed.
                if (foundDevicePopup?.isShowing == true) foundDevicePopup?.dismiss()
                Log.e(TAG, "updateMainPage: " + viewModel.osReady.first())
                Log.e(TAG, "updateMainPage: " + viewModel.autoLaunchSystem)
                // The system view opens only when the OS is reported ready and autoLaunchSystem is
                // set; otherwise the current layout stays.
                if (viewModel.osReady.first() && viewModel.autoLaunchSystem) {
                    launchSystem()
                }
            } else {
                val addDeviceFragment =
                    supportFragmentManager.findFragmentByTag(TAG_ADD_DEVICE) as? AddDeviceDialogFragment
                val isShowAddDeviceDialog =
                    addDeviceFragment != null && addDeviceFragment.t()
                // If the loading popup or a matching dialog is up, there is a 100 ms wait and then
                // the loading popup closes. A new dialog is added only when isShowAddDeviceDialog
                // is false, so two dialogs never share TAG_ADD_DEVICE.
                if (LoadingPopupManager.instance.isShowing() || isShowAddDeviceDialog) {
                    delay(100)
                    LoadingPopupManager.instance.dismiss()
                    if (!isShowAddDeviceDialog) {
                        AddDeviceDialogFragment().show(supportFragmentManager, TAG_ADD_DEVICE)
                    }
                } else {
                    // With neither the loading popup nor the dialog involved, the unknown device
                    // is offered through the found-device popup.
                    showFoundDevicePopup(false)
                }
            }
        } catch (e: Exception) {
            // Any Exception from the steps above is logged and not rethrown, including the
            // NullPointerException that showFoundDevicePopup throws for a missing view.
            Log.e(TAG, "handleNavigationRequest: $e")
        }
    }

    /**
     * Runs each time the window attaches; every attach starts a new collection tied to
     * lifecycleScope.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleScope.launch {
            // The root window insets are known once attached; they go to the view model.
            windowInsetsCoroutine(this@ClientAppMainActivity)
        }


    }

    override fun onRestart() {
        super.onRestart()
        Log.e(TAG, "onRestart: ")
    }


    /**
     * In STATE_SYSTEM the interceptor runs first. For example, if it returns true,
     * super.dispatchTouchEvent is never called and the views get nothing; if it returns false or
     * is null, normal dispatch decides. In every other state the interceptor is ignored.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = if (currState == STATE_SYSTEM) dispatchProvider?.invoke(ev) == true || super.dispatchTouchEvent(ev) else super.dispatchTouchEvent(ev)
        return handled
    }

    override fun onPause() {
        super.onPause()
        // Cleared here so that a popup requested while paused is not shown.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        logger.log("onResume${intent}")
        val intent = intent
        if (intent != null) {
            // While the view model reports isLaunching, the intent is left as it is, so a later
            // onResume can still act on it.
            if (!viewModel.isLaunching) {
                when (intent.action) {
                    "android.hardware.usb.action.USB_DEVICE_ATTACHED" -> {
                        // The stored intent is replaced with an empty one before the scan, so the
                        // same attach is not handled again on the next resume.
                        setIntent(Intent())
                        logger.log("USB_DEVICE_ATTACHED")
                        // Runs on the IO dispatcher, unlike the main-dispatcher launches in
                        // launchSystem.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // A newly attached device starts the scan again (START_SCAN).
                            startScanAgain(this@ClientAppMainActivity)
                        }
                    }
                }
            }
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logger.log("onSaveInstanceState")
    }

    /**
     * Uses the same missingId pattern as showFoundDevicePopup over a longer chain of lookups.
     * Several views are only checked for presence and are not passed to MainBinding. The root view
     * is passed twice, and binding is assigned only after every lookup succeeds.
     */
    override fun inflateRootLayout(): ConstraintLayout {
        val view = layoutInflater.inflate(2131492895, null, false)
        var missingId = 2131296394
        val button = ViewBindings.findChildViewById(view, 2131296394) as AppCompatButton?
        if (button != null) {
            missingId = 2131296395
            val secondButton = ViewBindings.findChildViewById(view, 2131296395) as AppCompatButton?
            if (secondButton != null) {
                missingId = 2131296415
                val checkBox = ViewBindings.findChildViewById(view, 2131296415) as AppCompatCheckBox?
                if (checkBox != null) {
                    missingId = 2131296439
                    val firstLayout = ViewBindings.findChildViewById(view, 2131296439) as ConstraintLayout?
                    if (firstLayout != null) {
                        missingId = 2131296473
                        val secondLayout = ViewBindings.findChildViewById(view, 2131296473) as ConstraintLayout?
                        if (secondLayout != null) {
                            missingId = 2131296489
                            val thirdLayout = ViewBindings.findChildViewById(view, 2131296489) as ConstraintLayout?
                            if (thirdLayout != null) {
                                missingId = 2131296491
                                val fourthLayout = ViewBindings.findChildViewById(view, 2131296491) as ConstraintLayout?
                                if (fourthLayout != null) {
                                    missingId = 2131296493
                                    if ((ViewBindings.findChildViewById(view, 2131296493) as ConstraintLayout?) != null) {
                                        missingId = 2131296647
                                        val imageView = ViewBindings.findChildViewById(view, 2131296647) as AppCompatImageView?
                                        if (imageView != null) {
                                            missingId = 2131296651
                                            if ((ViewBindings.findChildViewById(view, 2131296651) as AppCompatImageView?) != null) {
                                                missingId = 2131296652
                                                if ((ViewBindings.findChildViewById(view, 2131296652) as AppCompatImageView?) != null) {
                                                    missingId = 2131296664
                                                    if ((ViewBindings.findChildViewById(view, 2131296664) as AppCompatImageView?) != null) {
                                                        // This cast throws ClassCastException if the
                                                        // inflated root is not a ConstraintLayout.
                                                        val root = view as ConstraintLayout
                                                        missingId = 2131296724
                                                        val fragmentContainer = ViewBindings.findChildViewById(view, 2131296724) as FragmentContainerView?
                                                        if (fragmentContainer != null) {
                                                            missingId = 2131296853
                                                            val bottomNavigation = ViewBindings.findChildViewById(view, 2131296853) as BottomNavigationView?
                                                            if (bottomNavigation != null) {
                                                                missingId = 2131297074
                                                                val textView = ViewBindings.findChildViewById(view, 2131297074) as AppCompatTextView?
                                                                if (textView != null) {
                                                                    missingId = 2131297076
                                                                    if ((ViewBindings.findChildViewById(view, 2131297076) as AppCompatTextView?) != null) {
                                                                        missingId = 2131297119
                                                                        val titleView = ViewBindings.findChildViewById(view, 2131297119) as TextView?
                                                                        if (titleView != null) {
                                                                            missingId = 2131297157
                                                                            val viewPager = ViewBindings.findChildViewById(view, 2131297157) as ViewPager2?
                                                                            if (viewPager != null) {
                                                                                // From here on the lateinit binding is readable;
                                                                                // onCreate and the launch methods depend on it.
                                                                                binding = MainBinding(
                                                                                    root, button, secondButton, checkBox,
                                                                                    firstLayout, secondLayout, thirdLayout, fourthLayout,
                                                                                    imageView, root, fragmentContainer, bottomNavigation,
                                                                                    textView, titleView, viewPager
                                                                                )
                                                                                return root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends inflation with an exception naming its resource, and binding is
        // left unassigned.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * After super.onDestroy the popup is closed here, so it does not stay attached to the
     * destroyed activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed and its reference dropped here.
        foundDevicePopup?.dismiss()
        foundDevicePopup = null
    }


    companion object {
        private const val TAG = "ClientAppMainActivity"
        private const val TAG_ADD_DEVICE = "AddDeviceDialog"
        private const val STATE_SPLASH = 0
        private const val STATE_MAIN = 1
        private const val STATE_SYSTEM = 2
        @JvmField val logger = Logger2(TAG)
        @JvmField
        var activeSessions  = 0
    }

    /**
     * Holds the last list handed to FoundDeviceList.update; each update replaces it entirely.
     */
    private val stateHolder = MutableStateFlow<List<Any>>(emptyList())
    var initialized = true
    val navItems = listOf(
        IndicatorDelegate.EXPLORE, IndicatorDelegate.DEVICES, IndicatorDelegate.MY
    )

    // Members the app/ui2 observers (ViewModelObserver, AgreementWaitCoroutine) use.
    /** One of the STATE_ constants (currState). */
    val currentState: Int
        get() = currState

    /** The found-device popup. */
    var popupWindow: PopupWindow?
        get() = foundDevicePopup
        set(value) {
            // Writes the same field that showFoundDevicePopup checks, so setting a showing popup
            // here blocks new ones until it is dismissed.
            foundDevicePopup = value
        }

    /** Set while the device boots (scan state INIT_BOOT until DONE); the loading popup then stays up. */
    var initBoot = false

    /** Devices found by the scan, handed over by ViewModelObserver kind 2. */
    val foundDeviceList = FoundDeviceList()

    /**
     * An inner class, so it writes straight into the activity's stateHolder.
     */
    inner class FoundDeviceList {
        fun update(devices: List<*>) {
            // Nulls are dropped, but duplicates and order are kept; for example, [a, null, a]
            // becomes [a, a].
            stateHolder.value = devices.filterNotNull()
        }
    }

    /** A device was found while the system screen showed: back to the main screen. */
    fun leaveMainPage() = launchMain()

    /** A device was found with neither the loading popup nor the add-device dialog up. */
    fun onDeviceConnected(knownDevice: Boolean) {
        // A saved device goes on as after a connection (updateMainPage); a new one is offered
        // through the found-device popup.
        if (knownDevice) lifecycleScope.launch { updateMainPage() } else showFoundDevicePopup(false)
    }

}
