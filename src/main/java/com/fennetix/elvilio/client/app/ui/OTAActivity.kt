/*
 * Shows a screen built from the layout inflated in inflateRootView, then registers an
 * InsetsPadder(16) as the window-insets listener of the view with id main.
 */
package com.fennetix.elvilio.client.app.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennetix.elvilio.client.R
import app.anr.InsetsPadder
import app.task.BaseActivity
import androidx.core.view.ViewCompat

class OTAActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainView = findViewById<View>(R.id.main)!!
        ViewCompat.setOnApplyWindowInsetsListener(mainView, InsetsPadder(16))
    }

    override fun inflateRootView(): ConstraintLayout {
        // The layout is inflated with no parent. A null result throws NullPointerException naming
        // rootView, and the cast requires the layout root to be a ConstraintLayout.
        val rootView = layoutInflater.inflate(2131492902, null, false)
            ?: throw NullPointerException("rootView")
        return rootView as ConstraintLayout
    }
}
