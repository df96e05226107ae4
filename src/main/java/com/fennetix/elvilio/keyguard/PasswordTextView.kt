package com.fennetix.elvilio.keyguard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import passwordanim.CharState

/** The entered PIN, shown as one dot per digit. */
class PasswordTextView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The digits entered so far. */
    @JvmField
    var text: String = ""

    /** One dot per digit, in entry order. */
    @JvmField
    val textChars = ArrayList<CharState>()

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF333333.toInt() }

    /** The entered digits under the name the PIN check clears them by. */
    var value: String
        get() = text
        set(v) { text = v }

    /** The dots under the name the PIN check animates them by. */
    val dots: List<CharState>
        get() = ArrayList(textChars)

    /** What the view shows for [text]: one dot per digit. */
    val transformedText: CharSequence
        get() = "\u2022".repeat(text.length)

    /** Adds a digit. */
    fun append(c: Char) {
        text += c
        textChars.add(CharState(this))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 6f
        val gap = radius * 3
        val start = (width - gap * (textChars.size - 1)) / 2f
        for (i in textChars.indices) {
            canvas.drawCircle(start + i * gap, height / 2f, radius, dotPaint)
        }
    }
}
