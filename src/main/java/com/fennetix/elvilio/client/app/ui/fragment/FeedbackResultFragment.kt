/*
 * Shows the outcome of a feedback upload and, on failure, lets the user go back to the form.
 * onCreateView builds the binding from four required child views, in the same way FeedbackFragment
 * does. onViewCreated reads the result flag and the saved form bundle from the arguments, fills in
 * the image and texts for success or failure, and wires the config button to navigate back with
 * that bundle.
 */
package com.fennetix.elvilio.client.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.device.ViewModelFragment
import com.fennetix.elvilio.client.app.R
import bindings.FragmentFeedbackResultBinding as HttpExporter

class FeedbackResultFragment : ViewModelFragment() {

    private lateinit var binding: HttpExporter
    /**
     * Taken from the formData argument and sent back as the form screen's arguments; it stays null
     * when the fragment got no arguments.
     */
    @JvmField var formData: Bundle? = null

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val result = it.getBoolean("result")
            formData = it.getBundle("formData")
            // A missing result key reads as false, so the failure screen is the default. On
            // success the retry button is made INVISIBLE, so it still takes up its space in the
            // layout; on failure it is shown.
            if (result) {
                (binding.context as AppCompatImageView).setImageResource(R.drawable.feedback_success)
                val s = getString(R.string.feedback_success)
                (binding.view as AppCompatTextView).setText(s)

                val s2 = getString(R.string.feedback_success_tip)
                (binding.client as AppCompatTextView).setText(s2)

                (binding.config as AppCompatButton).visibility = View.INVISIBLE
            } else {
                (binding.context as AppCompatImageView).setImageResource(R.drawable.feedback_fail)

                val s = getString(R.string.feedback_fail)
                (binding.view as AppCompatTextView).setText(s)

                val s2 = getString(R.string.feedback_fail_tip)
                (binding.client as AppCompatTextView).setText(s2)

                (binding.config as AppCompatButton).visibility = View.VISIBLE
            }
        }

        (binding.config as AppCompatButton).setOnClickListener {
            // Passes formData on as the form's arguments. If it holds the keys FeedbackFragment
            // reads (type, contact, description and the switch flags), the form reopens filled in.
            findNavController().navigate(R.id.action_feedbackResultFragment_to_feedbackFragment, formData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            layoutInflater.inflate(R.layout.fragment_feedback_result, null, false)
        // As in FeedbackFragment, id tracks the view being checked, so a failed lookup is reported
        // by name below.
        var id = R.id.config
        val button = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.config)
        if (button != null) {
            id = R.id.context
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.context)
            if (imageView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val rootView = root as ConstraintLayout
                id = R.id.view
                val viewText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.view)
                if (viewText != null) {
                    id = R.id.client
                    val clientText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.client)
                    if (clientText != null) {
                        binding = HttpExporter(
                            rootView,
                            button,
                            imageView,
                            viewText,
                            clientText
                        )
                        return rootView
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
