/*
 * Builds the restore warning screen from its layout and checks that each view the layout must
 * contain is present, failing with a NullPointerException that names the first missing ID. Once
 * all five views are found, the binding keeps the root, the cancel button and the OK button. Each
 * button then gets a RestoreWarningClickListener, and the index 0 or 1 tells the two apart.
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
import com.fennetix.elvilio.client.app.R
import common.IndicatorSpec
import app.device.RestoreWarningClickListener
import app.device.ViewModelFragment

class RestoreWarningFragment : ViewModelFragment() {
    /**
     * Set only in onCreateView after every view check passes, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IndicatorSpec

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and gives no
        // parent, so the root's layout params come from whatever container later adds it.
        val layout0: View = layoutInflater.inflate(R.layout.restore_warning_fragment, null, false)
        val buttonCancel = layout0.findViewById<AppCompatButton>(R.id.button_cancel)
        // The checks nest in a fixed order: button_cancel, button_ok, icon, subtitle, title. If
        // several views are missing, the message names the earliest one in that order, and its
        // throw sits at the bottom of the method.
        if (buttonCancel != null) {
            val buttonOk = layout0.findViewById<AppCompatButton>(R.id.button_ok)
            if (buttonOk != null) {
                val icon = layout0.findViewById<AppCompatImageView>(R.id.icon)
                if (icon != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout, and
                    // that happens before subtitle and title are looked up.
                    val layout: ConstraintLayout = layout0 as ConstraintLayout
                    val subtitle = layout0.findViewById<AppCompatTextView>(R.id.subtitle)
                    if (subtitle != null) {
                        val title = layout0.findViewById<AppCompatTextView>(R.id.title)
                        if (title != null) {
                            // The icon, subtitle and title are checked only for presence; the
                            // binding does not keep them.
                            binding = IndicatorSpec(layout, buttonCancel,buttonOk)

                            // Index 0 marks cancel and 1 marks OK; one listener class serves both
                            // buttons.
                            buttonCancel.setOnClickListener(RestoreWarningClickListener(this, 0))
                            (binding.second as AppCompatButton).setOnClickListener(RestoreWarningClickListener(this, 1))
                            val root = binding.root as ConstraintLayout
                            return root
                        }
                        val id2 = R.id.title
                        throw NullPointerException("Missing required view with ID: ".plus(
                            layout0.resources.getResourceName(
                                id2
                            )
                        ))
                    }
                    val id3 = R.id.subtitle
                    throw NullPointerException("Missing required view with ID: ".plus(
                        layout0.resources.getResourceName(
                            id3
                        )
                    ))
                }
                val id4 = R.id.icon
                throw NullPointerException("Missing required view with ID: ".plus(
                    layout0.resources.getResourceName(
                        id4
                    )
                ))
            }
            val id5 = R.id.button_ok
            throw NullPointerException("Missing required view with ID: ".plus(
                layout0.resources.getResourceName(
                    id5
                )
            ))
        }
        val id6 = R.id.button_cancel
        throw NullPointerException("Missing required view with ID: ".plus(
            layout0.resources.getResourceName(
                id6
            )
        ))
    }

}
