package app.task

import app.layouts.FloatingWindowBinding
import com.fennetix.elvilio.client.app.ui.FloatingWindow

/**
 * The floating menu's binding under the name the grid tasks read. An extension rather than a
 * member, so that FloatingButton's `binding` inside `binding.window.apply {}` stays its own.
 */
internal val FloatingWindow.binding: FloatingWindowBinding
    get() = menuBinding
