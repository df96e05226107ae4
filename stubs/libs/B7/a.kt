// kotlinx.coroutines.flow.internal.AbortFlowException (internal in kotlinx-coroutines) under the name the code calls:
// thrown by a collector that has what it needs, so the collection stops; owner is that collector.
package B7

import java.util.concurrent.CancellationException

class a(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
