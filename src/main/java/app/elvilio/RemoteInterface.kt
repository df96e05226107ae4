package app.elvilio

/**
 * Proxy side of a VBinder interface under the name ClipboardServiceProxy implements: the
 * descriptor as getInterfaceDescriptor(), the handle, and the call entry as transact.
 */
interface RemoteInterface : NativeHandle, ServiceRegistry.Mapper {
    fun getInterfaceDescriptor(): String

    override fun descriptor(): String = getInterfaceDescriptor()

    suspend fun transact(code: Int, args: Array<Any?>): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = transact(code, args)
}
