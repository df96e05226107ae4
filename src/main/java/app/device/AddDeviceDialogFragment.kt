package app.device

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.auth.AuthMode
import app.common.Logger2
import app.ui.setClickAction
import app.ui3.AddDeviceBinding
import app.usb.ClientViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AddDeviceDialogFragment : DialogFragment(){

    lateinit var viewModel: ClientViewModel

    @JvmField val logger = Logger2("AddDeviceDialogFragment")

    @JvmField var currentStep = -1

    private var _binding: AddDeviceBinding? = null

    /** The binding under the name the Java listeners read; set and cleared with _binding. */
    @JvmField var binding: AddDeviceBinding? = null

    /** The log tag of the dialog's helpers. */
    val logTag: String
        get() = "AddDeviceDialogFragment"

    /** 1 when the dialog is opened for an init boot; nothing in the app sets it, so it stays 0. */
    var openMode = 0

    /**
     * The step panels reset, in the form the auth-status collector (DispatchLambda kind 6) calls
     * on status NONE; the flags carry nothing the reset uses.
     */
    fun updateStepVisibility(userCanceled: Boolean, isLoading: Boolean) = updateStepVisibility()

    /** Fragment.isAdded under the name the main screen calls (t()): the dialog is already shown. */
    fun t(): Boolean = isAdded

    /** DialogFragment.dismissInternal under the name the Java listeners call (U(false, false) = dismiss()). */
    fun U(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** Logs one value that an observer of the dialog received, under the observer's name. */
    fun logExecution(name: String, value: Any?) {
        logger.log("$name: $value")
    }

    /** A plain alert over the dialog; the first button text closes it. */
    fun showAlertDialog(title: String, message: String, buttons: List<String>) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttons.firstOrNull() ?: "OK", null)
            .show()
    }

    /** Re-reads the attached USB device's session, so the auth observer sees the current one. */
    suspend fun bindUsbDevice(viewModel: ClientViewModel, logger: Logger2) {
        logger.log("bindUsbDevice")
        viewModel.refresh(requireContext())
    }

    /**
     * After a recovery reset: the steps start over from the first tab, with no auth type chosen.
     * isParameterEnabled and isCompleted are false at the only call; true keeps the current tab.
     */
    fun setStepState(isParameterEnabled: Boolean, isCompleted: Boolean) {
        if (!isParameterEnabled && !isCompleted) {
            currentStep = -1
            _binding?.tabLayout?.getTabAt(0)?.select()
        }
    }

    /**
     * Registered as a property so it exists before the fragment is created. Null contents means no
     * code was read, so only a real payload reaches resultFlow.
     */
    val resultLauncher = registerForActivityResult(ScanContract()) { result ->
        if(result.contents == null){
            return@registerForActivityResult
        }else{
            logger.log("扫描结果: $result")
            viewModel.resultFlow.tryResult(result.contents)
        }
    }

    companion object {
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding with the view so it does not outlive it. The _binding!! reads elsewhere
        // assume they run between onCreateView and onDestroyView.
        _binding = null
        binding = null
        // 恢复navigationBarColor
        requireActivity().window.navigationBarColor = android.graphics.Color.TRANSPARENT
    }
    override fun onStart() {
        super.onStart()
        // The dialog window is sized here because it only exists once the dialog is shown. It
        // spans the full width, wraps its height and has a transparent background, so the layout
        // draws its own shape.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置键盘输入模式：调整内容区域大小以适应键盘
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // 調整布局參數：停靠在底部
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            // Reassigning attributes is what applies the changed gravity to the window. Changing
            // the copy alone does nothing.
            attributes = layoutParams
        }
        logger.log("onStart: DialogFragment shown")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.log("onViewCreated: Dialog initialized")

        // The application must be ClientApplication, or this cast throws.
        val clientApplication: ClientApplication = requireActivity().application as ClientApplication
        viewModel = clientApplication.getViewModel()
        logger.log("setupAddDevicePopupWindow: deviceState=${viewModel.currentSession?.device?.authMode}")
        // Non-null here because onCreateView has just set it.
        val binding = _binding!!
        binding.headerLayout.setOnClickListener(
            StepTabClickListener(binding,this)
        )
        binding.titleView.text = getString(R.string.connect_device_title)

        // Clear first so that recreating the view does not pile up tabs. There are exactly three
        // tabs, at positions 0 to 2.
        binding.tabLayout.removeAllTabs()
        repeat(3) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        // Mended: the step switch (TabSelectedListener kind 0) was never registered. It goes first:
        // the tabs call their listeners last-added first, so it shows the chosen step after the one
        // below has set step 2's rows.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(0, this))
        binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // currentStep stays -1 until a tab is selected.
                // Mended: this set currentStep = position, overwriting the auth type the step-2 buttons chose (password ran the key branch).
                updateStepVisibility()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                /* No-op */
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                /* No-op */
            }
        })

        binding.closeView.setOnClickListener(
            QrScanDialogClickListener(this,1)
        )

        // Step 1 setup
        val page1 = binding.page1
        page1.leftButton.setOnClickListener(
            QrScanDialogClickListener(this,2)
        )
        page1.rightButton.setOnClickListener(
            QrScanDialogClickListener(this,3)
        )

        // Step 2 setup
        val page2 = binding.page2

        page2.rightButton.setOnClickListener(
            StepTabClickListener(this, binding, 3)
        )

        page2.leftButton.setOnClickListener(
            StepTabClickListener(this, binding, 4)
        )

        // Step 3 setup
        val page3 = binding.page3

        page3.nextButton.setOnClickListener(
            QrScanDialogClickListener(this,0)
        )
        page3.skipButton.setOnClickListener(
            StepTabClickListener(this, binding, 0)
        )

        page3.codeEdit.setOnFocusChangeListener(
            EditFocusListener(this,0)
        )
        page3.submitButton.setClickAction(
            AuthConfirmClickAction(this,binding,0)
        )

        // Step 4 setup
        val page4 = binding.page4
        page4.editText.setOnFocusChangeListener(
            EditFocusListener(this,1)
        )
        page4.confirmButton.setClickAction(
            AuthConfirmClickAction(this,binding,1)
        )

        page4.editText.setText(getString(R.string.elvilio_developers_password))
        page4.backButton.setOnClickListener(
            StepTabClickListener(this, binding, 2)
        )

        // Applies the initial page visibility before any tab is selected.
        updateStepVisibility()

        // Both observers are launched as children of this coroutine and run side by side. launchIn
        // does not wait, so bindUsbDevice starts straight after they are launched.
        lifecycleScope.launch {
            viewModel.observeDeviceAuth(logger){
                // A QR code is requested only when the auth mode is NONE and a session exists. Any
                // other pair is just logged. The device and its id must be present, or the !!
                // throws.
                if(it.second == AuthMode.NONE && viewModel.currentSession!=null){
                    val result=viewModel.getQrCodeAuthInfo(viewModel.currentSession?.device?.deviceId!!)
                    if(result.success){
                        viewModel.publishStateChange(
                            ClientViewModel.DeviceState.AWAITING_QR_SCAN,
                            DeviceStateContext().apply {
                                setDeviceId(viewModel.currentSession?.device?.deviceId!!)
                                setQrCodeInfo(result)
                            }
                        )
                    }else{
                        // If the request fails, only an alert is shown and no state change is
                        // published.
                        showAlertDialog("","二维码数据请求失败", listOf("Confirm"))
                    }
                }else{
                    logExecution("AuthModeListenerBinding",it)
                }
            }.launchIn(this)


            viewModel.observeDeviceState(logger).onEach {
                logExecution("DeviceStateBinding",it)
                // Any device state that carries data closes the dialog.
                it.data?.let {
                    DialogUtils.dismiss(view, 0)
                }
            }.launchIn(this)

            // The scanned key (resultLauncher hands it to resultFlow) goes into the key field.
            viewModel.resultFlow.onEach { _binding?.page3?.codeEdit?.setText(it) }.launchIn(this)

            bindUsbDevice(viewModel,logger)

        }
    }

    fun updateStepVisibility() {
        val binding = _binding!!
        logger.logInfo("Show Step2, current device state: ${viewModel.currentSession?.device?.authMode}")
        // A null session or device counts as not NEW, so the left button is shown.
        if(viewModel.currentSession?.device?.authMode == AuthMode.NEW){
            val page2 = binding.page2
            page2.rightButton.visibility = View.VISIBLE
            val layoutParams = page2.rightButton.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            page2.rightButton.layoutParams = layoutParams
            page2.leftButton.visibility = View.GONE
        }else{
            val page2 = binding.page2
            page2.rightButton.visibility = View.GONE
            page2.leftButton.visibility = View.VISIBLE
            val layoutParams = page2.leftButton.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            page2.leftButton.layoutParams = layoutParams
        }
        // These rows are set the same way whatever the auth mode or current step.
        binding.page1.rowLayout.visibility = View.GONE
        binding.page2.rowLayout.visibility = View.VISIBLE
        binding.page3.hintRow.visibility = View.GONE
        binding.page4.passwordRow.visibility = View.GONE
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the DialogFragment adds the returned root itself.
        val binding = AddDeviceBinding.inflate(inflater, container, false)
        _binding = binding
        this.binding = binding

        return binding.root
    }
}
