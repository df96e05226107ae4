package app.elvilio

/**
 * Proxy side of a VBinder interface under the name GnssServiceStub implements: the descriptor as
 * a property, the call entry as dispatchCall and the handle as getNativeHandle().
 */
interface BaseStub : NativeHandle, ServiceRegistry.Mapper {
    val descriptor: String

    override fun descriptor(): String = descriptor

    suspend fun dispatchCall(methodId: Int, args: Array<Any?>): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = dispatchCall(code, args)

    fun getNativeHandle(): Long

    override fun nativeHandle(): Long = getNativeHandle()
}
