package com.fennetix.elvilio.client.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fennetix.elvilio.client.app.R
import common.Logger2
import app.device.ViewModelFragment
import runnables.DelayedRunnable
import androidx.viewbinding.ViewBindings

/**
 * Progress fragment.
 */
class LoadingFragment : ViewModelFragment() {
    lateinit var binding: Logger2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so no container layout params are applied to the root here.
        val view = layoutInflater.inflate(R.layout.fragment_loading, null, false)
        val clientStartProgressBar: ProgressBar =
            ViewBindings.findChildViewById(view, R.id.client_start_progress_bar) as LinearProgressIndicator?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.client_start_progress_bar)
                )
        binding = Logger2(view as ConstraintLayout, 10, clientStartProgressBar)
        // The bar uses a 0 to 100 scale, so progress values are percentages.
        clientStartProgressBar.max = 100

        // The runnable runs once on the main thread, 500 ms after the view is created. It is not
        // tied to the view lifecycle.
        val fragmentDelayDuration = 500L
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            DelayedRunnable(this, handler, 14, false),
            fragmentDelayDuration
        )
        return binding.root as ConstraintLayout
    }
}
