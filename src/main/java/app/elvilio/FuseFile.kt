package app.elvilio

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** An incoming call's continuation, as FuseFileProxy.handleTransaction takes it. */
typealias TransactionCall = CallContext

/**
 * A file of the shared folder (com.fennetix.elvilio.sharedfolder.IFuseFile) under the name its
 * proxy implements: the descriptor as interfaceName and the call entry as handleTransaction; the
 * methods are IFuseFile's (FuseFileCalls).
 */
interface FuseFile : IFuseFile {
    val interfaceName: String

    override fun descriptor(): String = interfaceName

    fun handleTransaction(code: Int, args: Array<Any?>, call: TransactionCall): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> handleTransaction(code, args, CallContext(c)) }

    fun finalize()
}
