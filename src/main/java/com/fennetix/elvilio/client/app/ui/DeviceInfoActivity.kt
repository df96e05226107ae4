/*
 * Builds the device info screen from activity_device_info and wires its controls.
 * createContentView inflates the layout, checks that every required child view exists, and keeps
 * the views the screen uses in a ViewCompatRegistry binding. onCreate reads that binding after
 * super.onCreate, so the binding must already be set by then, or the lateinit access throws
 * UninitializedPropertyAccessException. Loading runs as a coroutine on lifecycleScope, which
 * cancels it when the activity is destroyed. Click, focus and Enter-key handling is delegated to
 * listener objects that are given this activity.
 */
package com.fennetix.elvilio.client.app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.anr.InsetsPadder
import app.databinding.ViewCompatRegistry
import app.task.BaseActivity
import app.task.DeviceInfoClickListener
import app.task.DeviceInfoLoadCoroutine
import app.task.EnterKeyListener
import app.task.FocusChangeHandler
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.launch

class DeviceInfoActivity : BaseActivity() {
    /**
     * Assigned only in createContentView, on the one path where every lookup succeeds.
     */
    lateinit var binding: ViewCompatRegistry
    lateinit var viewModel: DeviceConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope runs the block on the main thread, and it is launched before any listener
        // below is attached.
        lifecycleScope.launch(block = DeviceInfoLoadCoroutine(this))
        // findViewById(R.id.main) only resolves once the content view has been set; InsetsPadder
        // gets the root's window insets, with 12 passed as it stands.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsPadder(12))
        // The back button and the root share one listener class, told apart only by the integer: 0
        // here and 1 for the root below.
        binding.backButton.setOnClickListener(
            DeviceInfoClickListener(this, 0))
        binding.main.setOnClickListener(
            DeviceInfoClickListener(this, 1))
        // The name field gets both a focus handler and a key handler, each built with 0 and this
        // activity.
        binding.etDeviceName.setOnFocusChangeListener(
            FocusChangeHandler(0, this))
        binding.etDeviceName.setOnKeyListener(
            EnterKeyListener(0, this))
    }

    /**
     * Views are looked up in a fixed order, and id is set to each view's id just before its
     * lookup. Each branch runs only if the previous view was found, so a null result falls
     * straight to the throw with id naming the missing view. Views that are only checked for
     * presence are dropped.
     */
    override fun createContentView(): ConstraintLayout? {
        val rootView: View = layoutInflater.inflate(R.layout.activity_device_info, null, false)
        var id = R.id.device_button
        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.device_button) != null) {
            id = R.id.help_button
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.help_button) != null) {
                id = R.id.item_device_button
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item_device_button) != null) {
                    id = R.id.item_help_button
                    if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item_help_button) != null) {
                        id = R.id.item1
                        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item1) != null) {
                            id = R.id.cl_appbar
                            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_appbar) != null) {
                                id = R.id.et_device_name
                                // This is the first view that is kept; the six ConstraintLayout
                                // checks before it only test that those views exist.
                                val etDeviceName = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.et_device_name)
                                if (etDeviceName != null) {
                                    id = R.id.back_button
                                    val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back_button)
                                    if (backButton != null) {
                                        id = R.id.f_equals
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.f_equals) != null) {
                                            id = R.id.tv_help
                                            // The cast runs only after f_equals is found, so a
                                            // root that is not a ConstraintLayout fails here with
                                            // ClassCastException rather than with the missing-view
                                            // message.
                                            val linearLayout = rootView as ConstraintLayout
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_help) != null) {
                                                id = R.id.tv_meid
                                                val tvMeid = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_meid)
                                                if (tvMeid != null) {
                                                    id = R.id.tv_model_number
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_model_number) != null) {
                                                        id = R.id.tv_appbar
                                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_appbar) != null) {
                                                            id = R.id.tv_version
                                                            val tvVersion = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_version)
                                                            if (tvVersion != null) {
                                                                // The root is passed in two argument slots, next to
                                                                // the name field, back button and the two text
                                                                // views; 4 is passed as it stands.
                                                                binding = ViewCompatRegistry(
                                                                    linearLayout,
                                                                    etDeviceName,
                                                                    backButton,
                                                                    linearLayout,
                                                                    tvMeid,
                                                                    tvVersion,
                                                                    4
                                                                )
                                                                return linearLayout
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
        }
        // For example, if tv_meid is absent, id still holds R.id.tv_meid, and getResourceName adds
        // its full package:id/name form to the message.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id),
        )
    }
}
