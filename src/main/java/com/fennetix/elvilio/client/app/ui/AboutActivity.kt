package com.fennetix.elvilio.client.app.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.task.AboutClickListener
import app.task.AboutVersionTask
import app.task.BaseActivity
import app.usb2.UsbMassStorageConnection
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.launch

/**
 * About screen: back, the user agreement, privacy policy and software licence pages, and the
 * update row whose badge (binding.manager) shows once a newer version is known.
 */
class AboutActivity : BaseActivity() {
    /** device = back, inEndpoint / outEndpoint / connection = the three pages, busInterface = update row, manager = badge. */
    @JvmField
    var binding: UsbMassStorageConnection? = null

    override fun createContentView(): ConstraintLayout? {
        val root = layoutInflater.inflate(R.layout.activity_about, null, false) as ConstraintLayout
        binding = UsbMassStorageConnection(
            root,
            root.findViewById<View>(R.id.about_back),
            root.findViewById<ConstraintLayout>(R.id.about_update_badge),
            root.findViewById<ConstraintLayout>(R.id.about_update_row),
            root.findViewById<View>(R.id.about_agreement),
            root.findViewById<View>(R.id.about_privacy),
            root.findViewById<View>(R.id.about_licence),
            root.findViewById<View>(R.id.about_version),
            DEFAULT_STATE,
        )
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding!!
        (binding.device as View).setOnClickListener(AboutClickListener(this, 0))
        (binding.inEndpoint as View).setOnClickListener(AboutClickListener(this, 1))
        (binding.outEndpoint as View).setOnClickListener(AboutClickListener(this, 2))
        (binding.connection as View).setOnClickListener(AboutClickListener(this, 3))
        (binding.busInterface as View).setOnClickListener(AboutClickListener(this, 4))
        lifecycleScope.launch { AboutVersionTask(this@AboutActivity).run() }
    }

    companion object {
        /** Kind recorded in the screen's binding. */
        const val DEFAULT_STATE = 9
    }
}
