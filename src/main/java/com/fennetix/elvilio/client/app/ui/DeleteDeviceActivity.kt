package com.fennetix.elvilio.client.app.ui

import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.BaseActivity
import app.task.powerPopupDismissTask
import app.usb.ClientViewModel
import com.fennetix.elvilio.client.app.ClientApplication

/**
 * Screen that deletes the saved device at the view model's selectedIndex: the device is removed
 * from the store, its stored serial cleared and the device shut down (DeviceDeletionTask), with a
 * loading indicator while that runs.
 */
class DeleteDeviceActivity : BaseActivity() {

    /**
     * What the deletion works on: the saved devices (viewModel.devicesFlow), the index of the device
     * to delete and the removal itself.
     */
    class ClientComponent(private val clientViewModel: ClientViewModel) {
        @JvmField
        val viewModel = Devices(clientViewModel)

        @JvmField
        var selectedIndex: Int = clientViewModel.selectedIndex

        suspend fun removeDevice(id: String) = clientViewModel.removeDevice(id)
    }

    /** The saved devices, as the delete confirmation reads them. */
    class Devices(viewModel: ClientViewModel) {
        @JvmField
        val devicesFlow = viewModel.devices
    }

    val clientComponent: ClientComponent by lazy { ClientComponent((application as ClientApplication).viewModel) }

    private var loading: ProgressBar? = null

    override fun createContentView(): ConstraintLayout? {
        val root = ConstraintLayout(this)
        val progress = ProgressBar(this)
        progress.visibility = View.GONE
        root.addView(
            progress,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
        loading = progress
        return root
    }

    /**
     * The delete confirmation: confirm runs the deletion (MultiActionClickListener's activity/popup
     * form, kind 2); close and cancel leave the screen.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = app.binding.FloatingWindowBinding.inflate(layoutInflater)
        val window = PopupWindow(binding.root, -1, -1, true)
        val leave = View.OnClickListener { window.dismiss(); finish() }
        binding.closeButton.setOnClickListener(leave)
        binding.cancelButton.setOnClickListener(leave)
        binding.confirmButton.setOnClickListener(app.ui2.MultiActionClickListener(this, window))
        binding.confirmButton.text = getString(com.fennetix.elvilio.client.app.R.string.delete_device)
        binding.infoText.text = getString(com.fennetix.elvilio.client.app.R.string.delete_device_info)
        binding.tipText.text = getString(com.fennetix.elvilio.client.app.R.string.delete_device_tip)
        confirmPopup = window
        getWindow().decorView.post { if (!isFinishing) app.popup.PopupWindowHelper.show(this, window) }
    }

    /** The confirmation popup, while the screen shows it. */
    var confirmPopup: PopupWindow? = null

    /** Shows or hides the loading indicator. */
    fun showLoading(show: Boolean) {
        loading?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Shuts down the connected device when it is the one with serial [deviceId]: the power
         * service's second command (the same as the "shutting down" loading popup sends).
         */
        @JvmStatic
        suspend fun shutdownDevice(activity: DeleteDeviceActivity, deviceId: String) {
            val viewModel = (activity.application as ClientApplication).viewModel
            if (viewModel.currentSession?.serialNumber != deviceId) return
            // The popup is never shown; the task only closes it when no supported device is there.
            powerPopupDismissTask(viewModel, activity, PopupWindow(activity))
        }
    }
}
