package com.fennetix.elvilio.keyguard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import android.widget.Space

/**
 * The PIN pad: digit keys 1-9 and 0 in a 3-column grid, with the two cells beside 0 (leftKey,
 * rightKey) left empty. A digit key appends its digit to the PasswordTextView with id [R.id.pin]
 * found in the same screen.
 */
class KeyguardPINView(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {

    /** The digit keys, indexed by digit. */
    val numKeys: Array<NumPadKey> = Array(10) { digit -> NumPadKey(context, digit) }

    /** The empty cell left of 0 (a Space: a plain View would take the whole row). */
    val leftKey: View = Space(context)

    /** The empty cell right of 0. */
    val rightKey: View = Space(context)

    init {
        columnCount = 3
        for (i in 0 until numKeys.size) {
            val digit = if (i == 9) 0 else i + 1
            val key = numKeys[digit]
            key.setOnClickListener {
                if (isEnabled) {
                    (rootView.findViewById<PasswordTextView>(com.fennetix.elvilio.client.app.R.id.pin))
                        ?.append('0' + digit)
                }
            }
            val params = LayoutParams(spec(if (i == 9) 3 else i / 3), spec(if (i == 9) 1 else i % 3))
            addView(key, params)
        }
        addView(leftKey, LayoutParams(spec(3), spec(0)))
        addView(rightKey, LayoutParams(spec(3), spec(2)))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }
}
