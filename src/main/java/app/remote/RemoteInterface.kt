package app.remote

import app.elvilio.ServiceRegistry

/**
 * VBinder base interface under the name ISocket, ICamCtrl, IFuseFile and ISharedFolderProvider
 * extend. An implementor names its descriptor and call entry either as VBinderInterface does
 * (descriptor(), onTransact) or as interfaceDescriptor / transact; each defaults to the other.
 */
interface RemoteInterface : ServiceRegistry.Mapper {
    val interfaceDescriptor: String get() = descriptor()

    override fun descriptor(): String = interfaceDescriptor

    suspend fun transact(code: Int, args: Array<Any?>): Any? = onTransact(code, args)

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = transact(code, args)
}
