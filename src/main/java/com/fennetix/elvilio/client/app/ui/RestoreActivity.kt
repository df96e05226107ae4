/*
 * Shows a screen whose inflateRootView confirms four required child views and keeps only the root
 * and the icon in a LocationBinding. onCreate then passes the main view to z_2.l with
 * InsetsPadder(18) and gives the icon a ViewClickHandler with index 3.
 */
package com.fennetix.elvilio.client.app.ui

import app.actions.ViewClickHandler
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.fennetix.elvilio.client.R
import app.anr.InsetsPadder
import app.task.BaseActivity
import views.LocationBinding
import R.z_2
import androidx.viewbinding.ViewBindings

class RestoreActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainView = findViewById<View>(R.id.main)
        // The icon lookup below reads binding, so inflateRootView must have assigned it before
        // this point or the lateinit read throws.
        z_2.l(mainView, InsetsPadder(18))
        (binding.icon as ImageView).setOnClickListener(ViewClickHandler(3, this))
    }

    override fun inflateRootView(): ConstraintLayout {
        val view = layoutInflater.inflate(2131492904, null, false)
        var missingId = 2131296493
        // Each missing required view leaves the block with its id in missingId.
        run lookup@{
            // The first, third and fourth lookups are presence checks only. If any lookup fails,
            // the method throws with that view's resource name.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296650
            val icon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            val root = view as ConstraintLayout
            missingId = 2131296724
            ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) ?: return@lookup
            missingId = 2131297119
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            binding = LocationBinding(root, icon)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var binding: LocationBinding

    companion object {
        /** Static marker the Java click listener reads before casting to this screen. */
        const val defaultValue = 0
    }
}
