package com.fennetix.elvilio.client.app.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.usb.UsbPermissionManager
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import fragmentbase.BaseLoginFragment
import fragments.PasswordLoginErrorCoroutine
import app.device.ShowPasswordPromptCoroutine
import app.serialization.EventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavigationUtils
import viewutil.ViewActions
import java.util.Date

class PasswordLoginFragment : BaseLoginFragment(R.layout.fragment_password_login) {
    lateinit var txtPrompt: TextView
    lateinit var edPassword: EditText
    lateinit var btnConfirm: Button
    lateinit var device: UsbPermissionManager
    var loginState: Job? = null

    lateinit var inputMethodManager: InputMethodManager

    override fun onResume() {
        super.onResume()
        try {
            // Input starts disabled, so it stays off while a lockout is pending or if the check
            // below throws.
            edPassword.isEnabled = false
            val nextTryTime: Date? = device.helper.lockoutUntil().value
            // A null time means no lockout, and a time already past has expired. Any other value
            // is left to the prompt coroutine to wait out.
            if (nextTryTime == null || nextTryTime.before(Date())) {
                txtPrompt.setText(R.string.login_prompt)
                edPassword.isEnabled = true
            } else {
                lifecycleScope
                    .launch(block = ShowPasswordPromptCoroutine(this, nextTryTime))
            }
        } catch (e: Exception) {
            Log.e("PasswordLogin", "onResume: ", e)
            lifecycleScope
                .launch(block = PasswordLoginErrorCoroutine(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Errors here are only logged. Any fields left unset then make onResume fail into its
            // catch.
            loginState = attachDevice(this, device)
            txtPrompt = view.findViewById(R.id.prompt_view)
            edPassword = view.findViewById(R.id.password_field)
            btnConfirm = view.findViewById(R.id.btn_confirm)
            ViewActions.setClickAction(btnConfirm, EventHandler(10, this))
        } catch (e: Exception) {
            Log.e("PasswordLogin", "onViewCreated: ", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragment(this)

        inputMethodManager = requireContext().getSystemService(
            InputMethodManager::class.java
        )

        // The fragment must be attached to an Activity context, or this cast throws.
        val application = (context as Activity).application as ClientApplication
        val session = application.viewModel().currentSession
        if (session != null) {
            device = session
        } else {
            // With no current session, the login cannot proceed, so the app returns to the start
            // screen.
            NavigationUtils.exitToStart(requireActivity())
        }
    }

    companion object
}
