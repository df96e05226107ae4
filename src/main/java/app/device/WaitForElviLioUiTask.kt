package app.device

import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment

/** The wait screen's UI steps (kinds 2-6: failure paths) under the name the wait coroutine uses. */
fun WaitForElviLioUiTask(fragment: WaitForElviLioFragment, kind: Int): Runnable = WaitElviLioRunnable(fragment, kind)
