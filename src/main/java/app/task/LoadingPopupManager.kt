/*
 * Shows two kinds of full-screen popup and tracks them in one shared manager. showActionPopup puts
 * up a two-button prompt held in activePopup. showLoadingPopup puts up a progress popup held in
 * loadingPopup, picks a message, timer tag and timeout by mode, and starts startDismissTimer in
 * timerJob. That timer closes the popup when time runs out, or earlier when stopTimer, setMode or
 * setStage cancels it with the tag recorded at show time.
 */
package app.task

import android.app.Activity
import android.hardware.usb.UsbManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import app.ui3.AddDeviceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.PopupUtils

class LoadingPopupManager {
    /**
     * Set only by showActionPopup and cleared only by dismissActivePopup, so after a button closes
     * the prompt it may still point at a dismissed window.
     */
    @JvmField
    var activePopup: PopupWindow? = null
    /**
     * Last loading popup shown; the dismiss timer closes whatever this holds when it ends.
     */
    var loadingPopup: PopupWindow? = null
    /**
     * Timer tag of the last loading popup, -1 before any or for an unknown mode; stopTimer acts
     * only when its argument equals this.
     */
    @JvmField
    var currentMode: Int = -1
    var timerJob: Job? = null
    val scope = CoroutineScope(Dispatchers.Main + x7.x_2.d())

    companion object {
        // Volatile lets threads see a manager stored by another thread, and the second null check
        // inside the lock stops two racing callers from each building one.
        @Volatile
        private var INSTANCE: LoadingPopupManager? = null

        /** The one manager of the app, made on first use. */
        fun getInstance(): LoadingPopupManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: LoadingPopupManager().also { INSTANCE = it } }

        /** Kotlin callers read the manager as a property; Java calls Companion.getInstance(). */
        val instance: LoadingPopupManager
            // Renamed on the JVM because the default getter name, getInstance, would clash with
            // the function above.
            @JvmName("instanceProperty") get() = getInstance()
    }

    fun isPopupShowing(): Boolean {
        return (loadingPopup?.isShowing == true) || (activePopup?.isShowing == true)
    }

    /**
     * Close and the first button only dismiss, while the second runs onContinueClick first and
     * then dismisses. The window is focusable, and its soft input mode lets the keyboard resize
     * it.
     */
    fun showActionPopup(activity: Activity, onContinueClick: () -> Unit) {
        val binding = AddDeviceBinding.inflate(activity.layoutInflater, null)
        val window = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        }
        binding.title.text = activity.getString(R.string.continue_title)
        binding.close.setOnClickListener { window.dismiss() }
        binding.buttons.button1.setOnClickListener { window.dismiss() }
        binding.buttons.button2.setOnClickListener {
            onContinueClick.invoke()
            window.dismiss()
        }
        window.setOnDismissListener {
        }
        PopupUtils.showPopup(activity, window)
        activePopup = window
    }
    fun showLoadingPopup(activity: Activity, modal: Int) {
        // If a loading popup is already up, no new one is made and mode is ignored: its bar turns
        // determinate at progress 1 and the call returns.
        if (loadingPopup?.isShowing == true) {
            Log.e("WindowUtils", "showLoadingPopWindow: already show")
            val progressIndicator =
                loadingPopup?.contentView?.findViewById<LinearProgressIndicator>(R.id.progress_indicator)
            // Posting queues the change on the indicator's view; if the indicator is missing, the
            // ?. call skips it.
            progressIndicator?.post {
                progressIndicator.isIndeterminate = false
                progressIndicator.progress = 1
            }
            return
        }

        val contentView = activity.layoutInflater.inflate(R.layout.alert_device_info, null, false)

        // Each required child is looked up by ID. A missing one ends the call with a
        // NullPointerException naming the resource, before any window exists.
        val container = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.constraintLayout5)
            ?: throwMissingView(contentView, R.id.constraintLayout5)

        val progress = ViewBindings.findChildViewById<LinearProgressIndicator>(contentView, R.id.progress_indicator)
            ?: throwMissingView(contentView, R.id.progress_indicator)

        val close = ViewBindings.findChildViewById<AppCompatImageView>(contentView, R.id.close)
            ?: throwMissingView(contentView, R.id.close)

        val code = ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.code)
            ?: throwMissingView(contentView, R.id.code)

        val message = ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.message)
            ?: throwMissingView(contentView, R.id.message)

        val window = PopupWindow(
            contentView as ConstraintLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
        )

        val clientApplication = (activity.application as ClientApplication).deviceRepository

        close.setOnClickListener(LoadingCloseClickListener(this, modal, window, clientApplication))

        window.setOnDismissListener {
        }

        // Kotlin requires every branch below to assign both vals. Example: mode 2 shows
        // update_title, takes tag 3 and a 15000 ms timeout.
        val resetMs: Long
        val tag: Int

        when (modal) {
            3 -> {
                tag = 3
                message.text = activity.getString(R.string.transfer_title)

                val params = container.layoutParams
                params.height = activity.resources.getDimension(R.dimen.alert_h_transfer).toInt()
                container.layoutParams = params

                resetMs = 15000L

                try {
                    scope.launch {
                        awaitTransfer(clientApplication, activity, window)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "showLoadingPopWindow:$e ")
                }
            }

            2 -> {
                // modes 3 and 2 share timer tag 3
                tag = 3
                message.text = activity.getString(R.string.update_title)

                val params = container.layoutParams
                params.height = activity.resources.getDimension(R.dimen.alert_h_transfer).toInt()
                container.layoutParams = params

                resetMs = 15000L

                try {
                    scope.launch {
                        awaitUpdate(clientApplication, activity, window)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "showLoadingPopWindow:$e ")
                }
            }

            0 -> {
                tag = 0
                message.text = activity.getString(R.string.usb_title)
                resetMs = 15000L

                // The !! throws if no UsbManager is returned. The wait starts only when some
                // attached device passes the anyMatch test; otherwise the popup lasts until its
                // timer ends or stopTimer(0) is called.
                val usbManager: UsbManager = activity.application.getSystemService(UsbManager::class.java)!!
                if (usbManager.deviceList.values.stream().anyMatch(I7.b_2(4))) {
                    scope.launch(Dispatchers.Main) {
                        awaitUsbDevice(clientApplication, activity)
                    }
                }
            }

            // No wait is launched, so this popup ends after 120000 ms or on stopTimer(1).
            1 -> {
                tag = 1
                message.text = activity.getString(2131952103)
                resetMs = 120000L
            }

            else -> {
                tag = -1
                resetMs = 15000L
            }
        }

        PopupUtils.showPopup(activity, window)
        currentMode = tag

        // If an older timer still runs, none starts here. For example, a 15000 ms timer begun 10 s
        // earlier closes this new popup about 5 s from now.
        val job = timerJob
        if (job?.isActive == true) {
            Log.w("WindowUtils", "startTimer: already start")
        } else {
            timerJob = scope.launch(Dispatchers.Main) {
                startDismissTimer(resetMs)
            }
        }
        loadingPopup = window
    }
    private fun throwMissingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
    /**
     * Cancelling the job makes startDismissTimer's finally block dismiss the popup. Example: with
     * currentMode 3, stopTimer(0) does nothing.
     */
    fun stopTimer(tag: Int) {
        Log.w("WindowUtils", "stopTimer: ")
        if (currentMode == tag) {
            if (loadingPopup?.isShowing == true) {
                timerJob?.cancel(null)
            }
        }
    }
    fun dismissActivePopup() {
        if (activePopup?.isShowing == true) {
            activePopup?.dismiss()
            activePopup = null
        }
    }

    /** Shows the loading popup of the given mode (see showLoadingPopup). */
    fun show(activity: Activity, mode: Int) = showLoadingPopup(activity, mode)

    fun isShowing(): Boolean = isPopupShowing()

    /** Ends the loading popup of the given timer tag early (0 USB wait, 1 boot, 3 transfer or update). */
    fun setMode(tag: Int) = stopTimer(tag)

    fun setStage(tag: Int) = stopTimer(tag)

    /**
     * Closes the loading popup; a running timer is left to end on its own.
     */
    fun dismiss() {
        if (loadingPopup?.isShowing == true) {
            loadingPopup?.dismiss()
        }
    }
}
