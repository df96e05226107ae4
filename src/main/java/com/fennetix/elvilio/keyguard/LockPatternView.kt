package com.fennetix.elvilio.keyguard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 3x3 lock pattern input. Dragging over the dots collects the cells (0..8, row by row); lifting
 * the finger hands the pattern to the listener.
 */
class LockPatternView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnPatternListener {
        fun onPatternDetected(pattern: ArrayList<Int>)
    }

    private var listener: OnPatternListener? = null
    private val cells = ArrayList<Int>()
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF888888.toInt() }
    private val hitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F80ED.toInt() }

    fun setOnPatternListener(listener: OnPatternListener?) {
        this.listener = listener
    }

    private fun cellAt(x: Float, y: Float): Int {
        if (width == 0 || height == 0) return -1
        val col = (x * 3 / width).toInt()
        val row = (y * 3 / height).toInt()
        return if (col in 0..2 && row in 0..2) row * 3 + col else -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cells.clear()
                addCell(event)
            }
            MotionEvent.ACTION_MOVE -> addCell(event)
            MotionEvent.ACTION_UP -> {
                if (cells.isNotEmpty()) listener?.onPatternDetected(ArrayList(cells))
                cells.clear()
            }
            MotionEvent.ACTION_CANCEL -> cells.clear()
        }
        invalidate()
        return true
    }

    private fun addCell(event: MotionEvent) {
        val cell = cellAt(event.x, event.y)
        if (cell >= 0 && cell !in cells) cells.add(cell)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 18f
        for (cell in 0..8) {
            val cx = (cell % 3 + 0.5f) * width / 3
            val cy = (cell / 3 + 0.5f) * height / 3
            canvas.drawCircle(cx, cy, radius, if (cell in cells) hitPaint else dotPaint)
        }
    }
}
