/*
 * Shows the shared warning layout, set up for a new password, and leads on to
 * BindPasswordFragment. Like that screen, it takes the current session from the application's view
 * model in onCreate, pops itself when there is none, and then skips all view setup.
 */
package com.fennetix.elvilio.client.app.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import app.usb.UsbPermissionManager

class BindWarningFragment : Fragment(R.layout.fragment_bind_warning) {

    companion object

    val appContainer get() = ((context as Activity).application as ClientApplication).viewModel
    private lateinit var device: UsbPermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragment(this)
        val currentDevice = appContainer.currentSession
        if (currentDevice != null) {
            device = currentDevice
        } else {
            // Without a session the screen removes itself, and device stays unset.
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // Returns before touching any view when onCreate found no session.
        if (!::device.isInitialized) return
        attachDevice(this, device)
        val warningContainer: ConstraintLayout =
            rootView.findViewById(R.id.kl_warning)
        // The layout is shared, so the update and back-to-password buttons are hidden, and both
        // advice rows are shown with set-password texts. btn_input_main is left as the only way
        // forward.
        warningContainer.findViewById<Button>(R.id.btn_update_main).visibility = View.GONE
        warningContainer.findViewById<Button>(R.id.btn_back_password).visibility = View.GONE
        val inputMainButton: Button =
            warningContainer.findViewById(R.id.btn_input_main)
        warningContainer.findViewById<TextView>(R.id.tv_reminder_intro).text =
            getString(R.string.set_pwd_warning_reminder_intro)
        warningContainer.findViewById<LinearLayout>(R.id.ll_advice_1).visibility = View.VISIBLE
        warningContainer.findViewById<TextView>(R.id.tv_advice_content_1).text =
            getString(R.string.set_pwd_warning_advice_1)
        warningContainer.findViewById<LinearLayout>(R.id.ll_advice_2).visibility = View.VISIBLE
        warningContainer.findViewById<TextView>(R.id.tv_advice_content_2).text =
            getString(R.string.set_pwd_warning_advice_2)
        inputMainButton.text = getString(R.string.enter_new_password)
        // Opens the PIN entry screen through the nav graph action.
        inputMainButton.setOnClickListener {
            findNavController().navigate(R.id.action_bind_warning_frag_to_bind_password_frag)
        }
    }

}
