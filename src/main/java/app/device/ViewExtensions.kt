package app.device

import android.view.View
import android.widget.CompoundButton

/**
 * The settings screen's switch is held by its binding as a plain View (ApiClient.extras); this
 * sets its checked-change listener as the switch (CompoundButton) it is.
 */
fun View.setOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) =
    (this as CompoundButton).setOnCheckedChangeListener(listener)
