package com.fennetix.elvilio.client.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import bindings.FloatingWindowBinding
import com.fennetix.elvilio.client.app.R
import contracts.StartActivityForResultContract
import app.task.FocusChangeHandler
import fragmentbase.ResultLauncher
import app.device.QrScanClickListener
import fragments.RestoreEnterKeyCoroutine
import app.device.RestoreKeyClickAction
import app.device.ViewModelFragment
import kotlinx.coroutines.launch
import results.ResultCallback
import viewutil.ViewActions
import androidx.viewbinding.ViewBindings

class RestoreEnterKeyFragment : ViewModelFragment() {
    lateinit var binding: FloatingWindowBinding

    /**
     * Registered while the fragment is being constructed, before it enters any lifecycle state.
     */
    val resultLauncher: ResultLauncher =
        registerForResult(ResultCallback(6, this), StartActivityForResultContract()) as ResultLauncher

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_restore_enter_key, null, false)
        // Set to each ID before its lookup, so the exception names the first missing view, in
        // lookup order.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as AppCompatButton?
        if (btnBack != null) {
            missingId = R.id.btn_confirm
            val btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm) as AppCompatButton?
            if (btnConfirm != null) {
                missingId = R.id.btn_scan
                val btnScan = ViewBindings.findChildViewById(view, R.id.btn_scan) as AppCompatButton?
                if (btnScan != null) {
                    missingId = R.id.ed_key
                    val edKey = ViewBindings.findChildViewById(view, R.id.ed_key) as AppCompatEditText?
                    if (edKey != null) {
                        missingId = R.id.iv_icon
                        // Checked only for presence. The view is not kept.
                        if ((ViewBindings.findChildViewById(view, R.id.iv_icon) as AppCompatImageView?) != null) {
                            missingId = R.id.ll_input
                            // Checked only for presence. The view is not kept.
                            if ((ViewBindings.findChildViewById(view, R.id.ll_input) as LinearLayout?) != null) {
                                val main = view as ConstraintLayout
                                missingId = R.id.txt_message
                                val txtMessage = ViewBindings.findChildViewById(view, R.id.txt_message) as TextView?
                                if (txtMessage != null) {
                                    missingId = R.id.txt_title
                                    // Checked only for presence. The view is not kept.
                                    if ((ViewBindings.findChildViewById(view, R.id.txt_title) as AppCompatTextView?) != null) {
                                        missingId = R.id.txt_subtitle
                                        // Checked only for presence. The view is not kept.
                                        if ((ViewBindings.findChildViewById(view, R.id.txt_subtitle) as AppCompatTextView?) != null) {
                                            // The root layout fills two slots of the binding.
                                            binding = FloatingWindowBinding(
                                                main, btnBack, btnConfirm, btnScan, edKey, main, txtMessage
                                            )
                                            // The root layout gets its own click action, separate
                                            // from the one on confirm.
                                            ViewActions.setClickAction(main, RestoreKeyClickAction(this, 0))
                                            (binding.backButton as AppCompatButton)
                                                .setOnClickListener(QrScanClickListener(this, 0))
                                            (binding.scanButton as AppCompatButton)
                                                .setOnClickListener(QrScanClickListener(this, 1))
                                            // Runs in the fragment's scope rather than the view's,
                                            // so it is not cancelled when the view is destroyed.
                                            lifecycleScope.launch(block = RestoreEnterKeyCoroutine(this))
                                            (binding.keyInput as AppCompatEditText)
                                                .setOnFocusChangeListener(FocusChangeHandler(2, this))
                                            ViewActions.setClickAction(
                                                binding.confirmButton as AppCompatButton,
                                                RestoreKeyClickAction(this, 1)
                                            )
                                            return binding.root as ConstraintLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
