package com.fennetix.elvilio.client.app.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.usb.UsbPermissionManager
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.keyguard.LockPatternView
import fragmentbase.BaseLoginFragment
import app.device.HomeNavigationJob
import app.device.MultiKindAdapter
import app.device.ShowPatternPromptCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.device.patternDetectedHandler
import navigation.NavigationUtils
import java.util.Date

/**
 * Login with a lock pattern.
 */
class PatternLoginFragment : BaseLoginFragment(R.layout.fragment_pattern_login) {
    lateinit var device: UsbPermissionManager
    var loginState: Job? = null

    lateinit var txtPrompt: TextView
    lateinit var lockPattern: LockPatternView

    override fun onResume() {
        super.onResume()
        try {
            // Disabled first, so the pattern stays locked while a lockout is pending or if the
            // check throws.
            lockPattern.isEnabled = false
            val nextTryTime: Date? = device.helper.lockoutUntil().value
            // A null time means no lockout, and a past time has expired. Otherwise the prompt
            // coroutine handles the remaining wait.
            if (nextTryTime == null || nextTryTime.before(Date())) {
                txtPrompt.setText(R.string.login_prompt)
                lockPattern.isEnabled = true
            } else {
                lifecycleScope
                    .launch(block = ShowPatternPromptCoroutine(this, nextTryTime))
            }
        } catch (e: Exception) {
            Log.e("PatternLogin", "onResume: ", e)
            lifecycleScope
                .launch(block = HomeNavigationJob(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Errors are logged only, so onResume has to cope with unset fields.
            loginState = attachDevice(this, device)
            txtPrompt = view.findViewById(R.id.prompt_view)
            lockPattern = view.findViewById(R.id.lock_pattern_view)
            lockPattern.setOnPatternListener(
                { lifecycleScope.launch { patternDetectedHandler(this@PatternLoginFragment, it) } }
            )
        } catch (e: Exception) {
            Log.e("PatternLogin", "onViewCreated: ", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragment(this)
        // Requires an Activity context, or the cast throws.
        val application = (context as Activity).application as ClientApplication
        val session = application.viewModel().currentSession
        if (session != null) {
            device = session
        } else {
            NavigationUtils.exitToStart(requireActivity())
        }
    }

    companion object
}
