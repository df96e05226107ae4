package app.ipc

import app.elvilio.ServiceRegistry

/**
 * VBinder base interface under the name GeoCtrl (com.fennetix.elvilio.gnss.IGeoCtrl) extends.
 * Incoming calls reach `invoke(code, args)`; the descriptor is named getDescriptor(). Method 1
 * (setMode) and 2 (getStatus) are declared here as suspend functions, which the Java interface
 * re-declares in compiled form.
 */
interface BaseInterface : ServiceRegistry.Mapper {
    fun getDescriptor(): String = descriptor()

    override fun descriptor(): String = getDescriptor()

    suspend operator fun invoke(code: Int, vararg args: Any?): Any? = onTransact(code, arrayOf(*args))

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = invoke(code, *args)

    suspend fun setMode(mode: Int)

    suspend fun getStatus()
}
