package app.elvilio

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sharedfolder.SharedFolderStub

/**
 * The shared-folder provider interface ([ISharedFolderProvider]) under the name its local side
 * (SharedFolderProvider2) implements. Incoming calls run the method their code names.
 */
interface SharedFolderProvider : ISharedFolderProvider {
    /** The compiled call entry of the local provider (it hands on to ContinuationUtils.dispatch). */
    fun dispatchTransaction(code: Int, args: Array<Any?>, state: SuspendingJsonState): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> SharedFolderStub.dispatch(this, code, args, CallContext(c)) }
}
