/*
 * Collects a six-character activation PIN for the current USB session and binds it. onCreate takes
 * the session's UsbPermissionManager from the application's view model and pops the screen when
 * there is none. onViewCreated then wires editMain, whose text is mirrored one character per box
 * into text1 to text6, while taps on the boxes or on the root move focus and the soft keyboard.
 * Releasing Enter in editMain launches bindDevice, which sets the PIN on the device, waits for a
 * session PIN, authenticates the current disk with it and then sends the boot status to HOME.
 */
package com.fennetix.elvilio.client.app.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import auth.authenticate
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import dialog.awaitSession
import kotlinx.coroutines.launch
import app.usb3.UsbDeviceManager
import app.usb.BootScreen
import app.usb.UsbPermissionManager

class BindPasswordFragment : Fragment(R.layout.fragment_bind_pwd) {
    /**
     * Set only in onCreate and only when a session exists; the isInitialized check in
     * onViewCreated guards all view setup, and bindDevice is reachable only through a listener set
     * after that check.
     */
    private lateinit var device: UsbPermissionManager
    /**
     * Fetched in onViewCreated; the box click listeners and bindDevice use it to show and hide the
     * keyboard.
     */
    lateinit var imm: InputMethodManager
    /** imm as the Java handlers (EventHandler) read it; set with it in onViewCreated. */
    @JvmField var inputMethodManager: InputMethodManager? = null
    /**
     * Holds the PIN text itself; the six TextViews only display its characters.
     */
    lateinit var editMain: EditText
    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var text3: TextView
    lateinit var text4: TextView
    lateinit var text5: TextView
    lateinit var text6: TextView
    /**
     * Casts the fragment's context, so it can only be read while the fragment is attached to an
     * Activity whose application is ClientApplication.
     */
    private val appContainer get() = ((context as Activity).application as ClientApplication).viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragment(this)
        val currentDevice = appContainer.currentSession
        // With no session there is nothing to bind to, so the fragment pops itself off the back
        // stack and leaves device unset.
        if (currentDevice != null) {
            device = currentDevice
        } else {
            findNavController().popBackStack()
        }
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // device is unset only when onCreate popped the screen, so no views or listeners are set
        // up in that case.
        if (!::device.isInitialized) return
        attachDevice(this, device)

        imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Both fields hold the same manager, so Kotlin and Java code share one instance.
        inputMethodManager = imm

        val bindingup: ImageView = rootView.findViewById(R.id.backBind)
        editMain = rootView.findViewById(R.id.et_input)
        text1 = rootView.findViewById(R.id.text_1)
        text2 = rootView.findViewById(R.id.text_2)
        text3 = rootView.findViewById(R.id.text_3)
        text4 = rootView.findViewById(R.id.text_4)
        text5 = rootView.findViewById(R.id.text_5)
        text6 = rootView.findViewById(R.id.text_6)
        // Added before the box-filling watcher further down, so both are notified of every edit to
        // editMain.
        editMain.addTextChangedListener(app.device.MultiTextWatcher(0, this))

        // If editMain held focus, requestFocus on the box takes it away and editMain's focus
        // listener hides the keyboard; showSoftInput therefore comes last to bring the keyboard
        // back for the box.
        text1.setOnClickListener {
            text1.isFocusable = true
            text1.isFocusableInTouchMode = true
            text1.requestFocus()
            editMain.clearFocus()
            imm.showSoftInput(text1, 0)
        }
        text2.setOnClickListener {
            text2.isFocusable = true
            text2.isFocusableInTouchMode = true
            text2.requestFocus()
            editMain.clearFocus()
            imm.showSoftInput(text2, 0)
        }
        text3.setOnClickListener {
            // This one also keeps editMain focusable, so editMain can still take focus by touch
            // afterwards.
            text3.setFocusable(true)
            text3.setFocusableInTouchMode(true)
            text3.requestFocus()

            editMain.setFocusable(true)
            editMain.setFocusableInTouchMode(true);
            editMain.clearFocus()
            imm.showSoftInput(text3, 0)
        }
        text4.setOnClickListener {
            text4.isFocusable = true
            text4.isFocusableInTouchMode = true
            text4.requestFocus()
            editMain.clearFocus()
            imm.showSoftInput(text4, 0)
        }
        text5.setOnClickListener {
            text5.isFocusable = true
            text5.isFocusableInTouchMode = true
            text5.requestFocus()
            editMain.clearFocus()
            imm.showSoftInput(text5, 0)
        }
        text6.setOnClickListener {
            text6.isFocusable = true
            text6.isFocusableInTouchMode = true
            text6.requestFocus()
            editMain.clearFocus()
            imm.showSoftInput(text6, 0)
        }

        // The focus listener only holds on to the root view
        editMain.setOnFocusChangeListener { v, hasFocus ->
            val manager =
                rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Shows the keyboard when editMain gains focus and hides it from editMain's window
            // when it loses focus; the clearFocus calls in the box listeners and in bindDevice
            // both lead here.
            if (hasFocus) {
                manager.showSoftInput(v, 0)
            } else {
                manager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        editMain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Copies character i of editMain into box i+1 and blanks the boxes past the text's
            // length; for example "123" fills text1 to text3 with 1, 2 and 3 and empties text4 to
            // text6.
            override fun afterTextChanged(s: Editable?) {
                val inputStr = s.toString()
                when (inputStr.length) {
                    // Empty text, for example after bindDevice clears a failed PIN, blanks all six
                    // boxes.
                    0 -> {
                        text1.text = ""; text2.text = ""; text3.text = "";
                        text4.text = ""; text5.text = ""; text6.text = ""
                    }

                    1 -> {
                        text1.text = inputStr.substring(0, 1)
                        text2.text = ""; text3.text = ""; text4.text = "";
                        text5.text = ""; text6.text = ""
                    }

                    2 -> {
                        text1.text = inputStr.substring(0, 1)
                        text2.text = inputStr.substring(1, 2)
                        text3.text = ""; text4.text = "";
                        text5.text = ""; text6.text = ""
                    }

                    3 -> {
                        text1.text = inputStr.substring(0, 1)
                        text2.text = inputStr.substring(1, 2)
                        text3.text = inputStr.substring(2, 3)
                        text4.text = ""; text5.text = ""; text6.text = ""
                    }

                    4 -> {
                        text1.text = inputStr.substring(0, 1)
                        text2.text = inputStr.substring(1, 2)
                        text3.text = inputStr.substring(2, 3)
                        text4.text = inputStr.substring(3, 4)
                        text5.text = ""; text6.text = ""
                    }

                    5 -> {
                        text1.text = inputStr.substring(0, 1)
                        text2.text = inputStr.substring(1, 2)
                        text3.text = inputStr.substring(2, 3)
                        text4.text = inputStr.substring(3, 4)
                        text5.text = inputStr.substring(4, 5)
                        text6.text = ""
                    }

                    6 -> {
                        text1.text = inputStr.substring(0, 1)
                        text2.text = inputStr.substring(1, 2)
                        text3.text = inputStr.substring(2, 3)
                        text4.text = inputStr.substring(3, 4)
                        text5.text = inputStr.substring(4, 5)
                        text6.text = inputStr.substring(5, 6)
                    }

                    else -> {
                        // Covers lengths above six. A paste of "1234567" is cut to "123456", and
                        // the boxes are filled from that. Text longer than six characters that is
                        // all blank is left unchanged.
                        if (inputStr.isNotBlank()) {
                            text1.text = ""; text2.text = ""; text3.text = "";
                            text4.text = ""; text5.text = ""; text6.text = ""
                            val text = s.toString().substring(0, 6)
                            // setText calls this watcher again with the six-character text, which
                            // then takes the length-6 branch.
                            editMain.setText(text)
                            text1.text = text.substring(0, 1)
                            text2.text = text.substring(1, 2)
                            text3.text = text.substring(2, 3)
                            text4.text = text.substring(3, 4)
                            text5.text = text.substring(4, 5)
                            text6.text = text.substring(5, 6)
                        }
                    }
                }
            }
        })


        // A tap anywhere on the root acts like a tap on the first box.
        rootView.setOnClickListener {
            text1.isFocusable = true
            text1.isFocusableInTouchMode = true
            text1.requestFocus()
            editMain.clearFocus()
            imm.showSoftInput(text1, 0)
        }
        editMain.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // lifecycleScope is tied to the fragment, so the suspended bind is cancelled if
                // the fragment is destroyed.
                lifecycleScope.launch {
                    bindDevice()
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs the bind in order: close the keyboard and lock input, set the typed PIN as the
     * activation PIN, wait for a session PIN, then authenticate the current disk with it. Each
     * early return leaves the screen in place; reaching the end always emits HOME.
     */
    suspend fun bindDevice() {
        editMain.clearFocus()
        imm.hideSoftInputFromWindow(editMain.windowToken, 0)
        // Input stays disabled from here on and is re-enabled only on the failure path just below.
        editMain.isEnabled = false
        val setSuccess = device.setActivationPin(editMain.text.toString())
        if (!setSuccess) {
            // On failure the field is unlocked and cleared, which also empties all six boxes
            // through the watcher, so the user can type again.
            editMain.isEnabled = true
            editMain.text.clear()
            Toast.makeText(
                requireContext(),
                getString(R.string.set_pwd_failed),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        var newPin: String? = null
        try {
            newPin = awaitSession(this@BindPasswordFragment)
        } catch (e: InterruptedException) {
            handleInterrupted(requireContext())
        }
        if (newPin == null) {
            return
        }
        val key = device.connection.diskManager.currentDisk()!!
        val authenticated = authenticate(key, false, newPin)
        // Both outcomes return to HOME. A failed authentication also logs the udisk-only mode,
        // while a success refreshes the device connection after HOME has been emitted.
        if (!authenticated) {
            UsbDeviceManager.logUdiskOnlyMode()
            appContainer.bootStatus.emit(BootScreen.HOME)
        } else {
            appContainer.bootStatus.emit(BootScreen.HOME)
            device.connection.refresh()
        }
    }


}
