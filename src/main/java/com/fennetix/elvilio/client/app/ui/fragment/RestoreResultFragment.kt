package com.fennetix.elvilio.client.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ViewClickHandler
import com.fennetix.elvilio.client.app.R
import app.elvilio.LocationEvent
import app.device.ViewModelFragment
import androidx.viewbinding.ViewBindings

class RestoreResultFragment : ViewModelFragment() {
    lateinit var binding: LocationEvent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_restore_result, null, false)
        // Updated before each lookup, so the exception names the first view that is missing.
        var missingId = R.id.btn_confirm
        val button = ViewBindings.findChildViewById(view, R.id.btn_confirm) as AppCompatButton?
        if (button != null) {
            missingId = R.id.iv_icon
            // Only presence is checked. The icon and text views are not kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.iv_icon) as AppCompatImageView?) != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.txt_title
                if ((ViewBindings.findChildViewById(view, R.id.txt_title) as AppCompatTextView?) != null) {
                    missingId = R.id.txt_subtitle
                    if ((ViewBindings.findChildViewById(view, R.id.txt_subtitle) as AppCompatTextView?) != null) {
                        // The binding holds only the root and the confirm button.
                        binding = LocationEvent(layout, button)

                        button.setOnClickListener(ViewClickHandler(12, this))
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
