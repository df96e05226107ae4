/*
 * Feedback form screen. onCreateView inflates fragment_feedback, checks each required child view
 * in turn and builds a FormBinding, throwing with the name of the first missing view.
 * onViewCreated then refills the form from the navigation arguments (type, contact, description
 * and the two log-upload switches). It also wires the confirm button and the body row to handlers
 * built with the value 9, and shows the header row only when the current session carries details.
 */
package com.fennetix.elvilio.client.app.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import android.widget.EditText
import android.widget.TextView
import app.device.ViewModelFragment
import com.fennetix.elvilio.client.app.R
import app.ui3.FormBinding
import app.actions.ViewClickHandler
import app.serialization.EventHandler
import extensions.click
import feedback.FeedbackType

class FeedbackFragment : ViewModelFragment() {

    /**
     * Assigned in onCreateView before it returns; onViewCreated relies on that order.
     */
    lateinit var binding: FormBinding

    /**
     * Exposed to Java as a plain field; stays ISSUE unless the arguments name another type.
     */
    @JvmField var type: FeedbackType = FeedbackType.ISSUE

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // valueOf needs the exact enum name, such as "SUGGEST"; any other string throws
            // IllegalArgumentException.
            it.getString("type")?.let { type ->
                this.type = FeedbackType.valueOf(type)

                // Only SUGGEST gets the suggestion message; every other type, ISSUE included, gets
                // the issue message.
                if (this.type == FeedbackType.SUGGEST) {
                    val s = getString(R.string.msg_suggest)
                    binding.messageText.setText(s)
                } else {
                    val s = getString(R.string.msg_issue)
                    binding.messageText.setText(s)
                }
                Log.e(logTag(), "onViewCreated: type" + this.type)
            }
            // getString gives null for a missing key, and setText(null) leaves the field empty.
            val contact = it.getString("contact")
            binding.inputField.setText(contact)

            val description = it.getString("description")
            binding.passwordField.setText(description)

            // getBoolean gives false for a missing key, so both switches start off unless the
            // arguments set them.
            val uploadClientLog = it.getBoolean("uploadClientLog")
            binding.rememberSwitch.setChecked(uploadClientLog)
            val uploadDeviceLog = it.getBoolean("uploadDeviceLog")
            binding.notifySwitch.setChecked(uploadDeviceLog)
        }


        // Confirm validates the form and uploads it (EventHandler kind 9); it navigated straight to
        // the result screen, which skipped both and always showed failure (mended).
        binding.confirmButton.click(EventHandler(9, this) as (View) -> Unit)

        // A new ViewClickHandler is built on every tap and given the tapped view.
        binding.bodyRow.setOnClickListener {
            ViewClickHandler(9, this@FeedbackFragment).onClick(it)
        }

        // A null anywhere along deviceManager, session, info or details hides the header row; only
        // a session with details shows it.
        if (this.deviceManager?.currentSession?.info?.details == null) {
            binding.headerRow.visibility = View.GONE
        } else {
            binding.headerRow.visibility = View.VISIBLE
        }

    }

    /**
     * Builds the binding by hand. It returns the root only when every required view is found, and
     * otherwise throws with the first missing view's name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the container passed in is not used.
        val root = layoutInflater.inflate(R.layout.fragment_feedback, null, false)
        // id always holds the view being checked at that moment, so the exception below names the
        // first view whose lookup failed. If helpRow is absent, the chain stops with id equal to
        // R.id.helpRow.
        var id = R.id.confirmButton
        val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.confirmButton)
        if (confirmButton != null) {
            id = R.id.bodyRow
            // bodyRow, buttonRow, clientRow, messageImage and space must exist, but they are not
            // passed to the FormBinding constructor.
            if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bodyRow) != null) {
                id = R.id.buttonRow
                if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.buttonRow) != null) {
                    id = R.id.clientRow
                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clientRow) != null) {
                        id = R.id.headerRow
                        val headerRow = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.headerRow)
                        if (headerRow != null) {
                            id = R.id.helpRow
                            val helpRow = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.helpRow)
                            if (helpRow != null) {
                                id = R.id.inputField
                                val inputField = ViewBindings.findChildViewById<EditText>(root, R.id.inputField)
                                if (inputField != null) {
                                    id = R.id.inputMessage
                                    val inputMessage =
                                        ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.inputMessage)
                                    if (inputMessage != null) {
                                        id = R.id.messageImage
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(
                                                root,
                                                R.id.messageImage
                                            ) != null
                                        ) {
                                            id = R.id.notifySwitch
                                            val notifySwitch =
                                                ViewBindings.findChildViewById<SwitchCompat>(root, R.id.notifySwitch)
                                            if (notifySwitch != null) {
                                                id = R.id.rememberSwitch
                                                val rememberSwitch =
                                                    ViewBindings.findChildViewById<SwitchCompat>(root, R.id.rememberSwitch)
                                                if (rememberSwitch != null) {
                                                    id = R.id.space
                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.space) != null) {
                                                        id = R.id.v_message
                                                        val messageView =
                                                            ViewBindings.findChildViewById<TextView>(root, R.id.v_message)
                                                        if (messageView != null) {
                                                            // The layout's root must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
                                                            val rootView = root as ConstraintLayout
                                                            binding = FormBinding(
                                                                rootView,
                                                                confirmButton,
                                                                headerRow,
                                                                helpRow,
                                                                inputField,
                                                                inputMessage,
                                                                rememberSwitch,
                                                                notifySwitch,
                                                                messageView
                                                            )
                                                            return rootView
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

        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // full resource name for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
