package com.fennetix.elvilio.keyguard

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/** A digit key of the PIN pad. */
class NumPadKey(context: Context, @JvmField val digit: Int) : AppCompatButton(context) {
    init {
        text = digit.toString()
        gravity = Gravity.CENTER
    }
}
