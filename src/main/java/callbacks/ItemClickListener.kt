package callbacks

import android.view.View

/**
 * A choice in the floating button's menu: tag is the chosen item's index (an Int). Java callers
 * invoke it as a plain function of the index (e6.b_2.n), which arrives with no view.
 */
fun interface ItemClickListener : e6.b_2 {
    fun onItemClick(view: View?, tag: Any?)

    override fun n(p1: Any?): Any? {
        onItemClick(null, p1)
        return Unit
    }
}
