package com.fennetix.elvilio.keyguard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.GridLayout

/**
 * The PIN pad: digit keys 1-9 and 0 in a 3-column grid. A digit key appends its digit to the
 * PasswordTextView with id [R.id.pin] found in the same screen.
 */
class KeyguardPINView(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {

    /** Number of digit keys. */
    val numKeys = 10

    init {
        columnCount = 3
        for (i in 0 until numKeys) {
            val digit = if (i == 9) 0 else i + 1
            val key = Button(context)
            key.text = digit.toString()
            key.gravity = Gravity.CENTER
            key.setOnClickListener {
                if (isEnabled) {
                    (rootView.findViewById<PasswordTextView>(com.fennetix.elvilio.client.app.R.id.pin))
                        ?.append('0' + digit)
                }
            }
            val params = LayoutParams(spec(if (i == 9) 3 else i / 3), spec(if (i == 9) 1 else i % 3))
            addView(key, params)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }
}
