/*
 * Language picker built from activity_language. createContentView checks nine views and keeps
 * three clickable containers, the back button and the three iv_up images in a
 * UsbMassStorageConnection binding. onCreate attaches LanguageClickListener with indices 0 to 3
 * and starts LanguageLoadTask and LanguageSelectTask on lifecycleScope. selectLanguage starts
 * LanguageRedirectTask with the chosen string on the same scope, so all of these tasks stop when
 * the activity is destroyed.
 */
package com.fennetix.elvilio.client.app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.anr.InsetsPadder
import app.task.BaseActivity
import app.task.LanguageClickListener
import app.task.LanguageLoadTask
import app.task.LanguageRedirectTask
import app.task.LanguageSelectTask
import app.usb2.UsbMassStorageConnection
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity() {
    /**
     * Set only when all nine lookups in createContentView succeed.
     */
    lateinit var binding: UsbMassStorageConnection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // R.id.main resolves only after the content view is set; 15 goes to InsetsPadder as it
        // stands.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsPadder(15))
        binding.backButton.setOnClickListener(LanguageClickListener(this, 0))
        // Launched after the back button gets its listener but before the three containers below
        // get theirs.
        lifecycleScope.launch(block = LanguageLoadTask(this))
        // Indices: back button 0, row2 1, activity_drm_autoinstall 2, row1 3.
        binding.row2.setOnClickListener(LanguageClickListener(this, 1))
        binding.activityDrmAutoinstall.setOnClickListener(LanguageClickListener(this, 2))
        binding.row1.setOnClickListener(LanguageClickListener(this, 3))
        // Started after every listener is attached; both tasks share the scope and interleave on
        // the main thread.
        lifecycleScope.launch(block = LanguageSelectTask(this))
    }

    override fun createContentView(): ConstraintLayout? {
        val rootView: View = layoutInflater.inflate(R.layout.activity_language, null, false)

        // The first view looked up is also the first one kept; id follows each lookup so the
        // message names the first missing view.
        var id = R.id.activity_drm_autoinstall
        val linearLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.activity_drm_autoinstall)
        if (linearLayout != null) {
            id = R.id.row1
            val row1 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.row1)
            if (row1 != null) {
                id = R.id.row2
                val row2 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.row2)
                if (row2 != null) {
                    id = R.id.cl_appbar
                    if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_appbar) != null) {
                        id = R.id.back_button
                        val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back_button)
                        if (backButton != null) {
                            id = R.id.iv_up
                            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_up) != null) {
                                id = R.id.iv_up2
                                if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_up2) != null) {
                                    id = R.id.iv_up3
                                    val up3 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_up3)
                                    if (up3 != null) {
                                        // The cast runs only after iv_up3 is found, so a root of
                                        // another class fails here with ClassCastException.
                                        val linearLayout2 = rootView as ConstraintLayout
                                        id = R.id.tv_appbar
                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_appbar) != null) {
                                            // iv_up and iv_up2 are looked up a second time here
                                            // rather than held in locals; both were just confirmed
                                            // non-null. 5 is passed as it stands.
                                            binding = UsbMassStorageConnection(
                                                linearLayout2,
                                                linearLayout,
                                                row1,
                                                row2,
                                                backButton,
                                                ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_up),
                                                ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_up2),
                                                up3,
                                                5
                                            )
                                            return linearLayout2
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id),
        )
    }

    /**
     * Each call launches a new LanguageRedirectTask and does not cancel earlier ones, so repeated
     * calls can leave several running at once.
     */
    fun selectLanguage(language: String) {
        lifecycleScope.launch(block = LanguageRedirectTask(language, this))
    }

    companion object {
        /** Static marker the Java click listener reads before casting to this screen. */
        const val INITIAL_VALUE = 0
    }
}
