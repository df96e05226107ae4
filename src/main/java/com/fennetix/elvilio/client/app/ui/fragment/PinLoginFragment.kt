package com.fennetix.elvilio.client.app.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.actions.ViewClickHandler
import app.usb.ClientViewModel
import app.usb.UsbPermissionManager
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.keyguard.KeyguardPINView
import com.fennetix.elvilio.keyguard.NumPadButton
import com.fennetix.elvilio.keyguard.PasswordTextView
import fragmentbase.BaseLoginFragment
import app.device.GoHomeCoroutine
import app.device.ShowLockoutCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavigationUtils
import pinpad.PinPadHandler
import viewutil.ViewActions
import java.util.Date

/**
 * Client login with pin code prompt and keypad.
 */
class PinLoginFragment : BaseLoginFragment(R.layout.fragment_pin_login) {
    lateinit var device: UsbPermissionManager
    var loginState: Job? = null

    lateinit var txtPrompt: TextView

    lateinit var pinView: KeyguardPINView

    override fun onResume() {
        super.onResume()
        try {
            // Disabled first, so the keypad stays off during a pending lockout or if the lookup
            // throws.
            pinView.isEnabled = false
            val nextTryTime: Date? = device.helper.lockoutUntil().value
            // A null time means no lockout, and a past time has expired. A future time is handled
            // by the lockout coroutine.
            if (nextTryTime == null || nextTryTime.before(Date())) {
                txtPrompt.setText(R.string.login_prompt)
                pinView.isEnabled = true
            } else {
                lifecycleScope
                    .launch(block = ShowLockoutCoroutine(this, nextTryTime))
            }
        } catch (e: Exception) {
            Log.e("PinLogin", "onResume: ", e)
            lifecycleScope
                .launch(block = GoHomeCoroutine(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragment(this)

        val session = clientComponent.currentSession
        if (session != null) {
            device = session
        } else {
            NavigationUtils.exitToStart(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Errors are logged only. onResume catches any access to fields left unset.
            loginState = attachDevice(this, device)
            txtPrompt = view.findViewById(R.id.prompt_view)
            pinView = view.findViewById(R.id.pin_view)
            val passwordView = view.findViewById<PasswordTextView>(R.id.pin)
            val numPadButton = view.findViewById<NumPadButton>(R.id.numpad_delete)
            // The delete key acts on the PIN text view.
            numPadButton.setOnClickListener(ViewClickHandler(11, passwordView))
            val loginButton: View = view.findViewById(R.id.pin_confirm)
            // The confirm handler gets the PIN text view, so it can read the entered digits.
            ViewActions.setClickAction(loginButton, PinPadHandler(this, 2, passwordView))
        } catch (e: Exception) {
            Log.e("PinLogin", "onViewCreated: ", e)
        }
    }

    /**
     * Re-read on every access. It needs an Activity context, or the cast throws.
     */
    val clientComponent: ClientViewModel
        get() = ((context as Activity).application as ClientApplication).viewModel()

    companion object
}
