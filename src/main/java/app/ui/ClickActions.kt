package app.ui

import android.view.View
import viewutil.ViewActions

/** The click helper (ViewActions.setClickAction) in the extension form the dialogs call. */
fun View.setClickAction(action: (View) -> Any?) = ViewActions.setClickAction(this, action)
