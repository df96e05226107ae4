/*
 * Hosts a navigation-based feedback flow in a screen whose back button, app bar and
 * FragmentContainerView come from activity_feedback. createContentView checks for these views and
 * stores them in a ButtonRowBinding. onCreate and onBackPressed both read that binding, so it has
 * to be set first. What the back key does depends on the nav controller's current destination.
 */
package com.fennetix.elvilio.client.app.ui

import app.task.FeedbackActivityCompanion
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import app.actions.ViewClickHandler
import app.anr.InsetsPadder
import app.common.ButtonRowBinding
import app.common.Logger2
import app.task.BaseActivity
import com.fennetix.elvilio.client.app.R

class FeedbackActivity : BaseActivity() {
    /**
     * Set only when cl_appbar, back_button, nav_host and tv_appbar are all found.
     */
    lateinit var binding: ButtonRowBinding
    private var extras: Bundle? = null

    /** The form being submitted, as the Java feedback tasks read and write it (the compiled name of extras). */
    @JvmField
    var currFormData: Bundle? = null

    companion object : FeedbackActivityCompanion {
        @JvmField val logger = Logger2("FeedbackActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPadder(14))
        // ViewClickHandler is built with 2 and this activity.
        binding.backButton.setOnClickListener(ViewClickHandler(2, this))
    }

    // On the feedback destination back closes the activity; elsewhere it goes back normally
    override fun onBackPressed() {
        // The controller is the one attached to the FragmentContainerView; a null
        // currentDestination takes the default back path.
        val controller = Navigation.findNavController(binding.navHost)
        val destination = controller.currentDestination
        if (destination != null && destination.id == R.id.feedback) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun createContentView(): ConstraintLayout? {
        val rootView: View = layoutInflater.inflate(R.layout.activity_feedback, null, false)

        // id follows each lookup, so the exception names the first missing view of the four.
        var id = R.id.cl_appbar
        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_appbar) != null) {
            id = R.id.back_button
            val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back_button)
            if (backButton != null) {
                val linearLayout = rootView as ConstraintLayout
                id = R.id.nav_host
                val navHost = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.nav_host)
                if (navHost != null) {
                    id = R.id.tv_appbar
                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_appbar) != null) {
                        // The root is passed twice, next to the back button and the nav host; 9 is
                        // passed as it stands.
                        binding = ButtonRowBinding(linearLayout, backButton, linearLayout, navHost, 9)
                        return linearLayout
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id),
        )
    }
}
