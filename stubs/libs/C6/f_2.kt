// The invokeOnClose handler of kotlinx.coroutines.channels.ProduceKt.awaitClose (a merged lambda,
// kind 27) under the name the code calls: resumes the suspended awaitClose with Unit.
package C6

import kotlinx.coroutines.CancellableContinuation

class f_2(@JvmField val kind: Int, @JvmField val target: Any) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
    }
}
