package Y

/**
 * A library class (not identified) that DispatchLambda kind 2 reads: its state holder [g]
 * (`g.f()` = the current state) and the static `b(q, true)` it calls unless the state is an
 * [S_2]. Nothing in the tree makes one or collects with kind 2; only the names are here.
 */
open class Q_2(@JvmField val g: StateHolder) {
    /** The state holder: [f] returns the current state. */
    open class StateHolder(@JvmField var state: Any? = null) {
        fun f(): Any? = state
    }

    companion object {
        @JvmStatic
        fun b(q: Q_2, flag: Boolean) {
        }
    }
}
