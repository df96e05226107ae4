/*
 * A ViewModelFragment that adds only an error-level log of itself, tagged with logTag(), each time
 * it is created.
 */
package com.fennetix.elvilio.client.app.ui.fragment

import android.os.Bundle
import android.util.Log
import app.device.ViewModelFragment

class ExplorerFragment : ViewModelFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(logTag(), "onCreate: $this")

    }


}
