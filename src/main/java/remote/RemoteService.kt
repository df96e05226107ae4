package remote

import app.elvilio.NativeHandle
import app.elvilio.ServiceRegistry

/**
 * The VBinder base interface under the name ManagementService and CamService extend. Its
 * implementors name the descriptor, handle and call entry in one of two ways
 * (getDescriptor/nativeHandle/transact, or c/e/h); each pair defaults to the other, so an
 * implementor overrides one of each.
 */
interface RemoteService : NativeHandle, ServiceRegistry.Mapper {
    fun getDescriptor(): String = c()

    fun c(): String = getDescriptor()

    override fun descriptor(): String = getDescriptor()

    val nativeHandle: Long get() = e()

    fun e(): Long = nativeHandle

    override fun nativeHandle(): Long = nativeHandle

    suspend fun transact(code: Int, args: Array<Any?>): Any? {
        h(code, args)
        return Unit
    }

    suspend fun h(action: Int, payload: Array<Any?>) {
        transact(action, payload)
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = transact(code, args)
}
