package com.fennetix.elvilio.client.app.ui.fragment

import android.content.Context
import android.util.Log

/**
 * What the bind screen does when its wait for the session PIN is interrupted: the thread's
 * interrupt flag is set again and the interruption logged (stand-in: the original handling is not
 * in the tree); the bind then stops with no PIN.
 */
fun handleInterrupted(context: Context) {
    Thread.currentThread().interrupt()
    Log.w("BindPassword", "waiting for the session PIN was interrupted")
}
