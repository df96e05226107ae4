package com.fennetix.elvilio.keyguard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** A function key of the PIN pad (delete). */
class NumPadButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs)
