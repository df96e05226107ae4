package app.vbinder

/**
 * A VBinder interface: local objects and remote proxies alike name their wire descriptor and
 * take incoming calls by method code.
 */
interface VBinderInterface {
    fun descriptor(): String

    suspend fun onTransact(code: Int, args: Array<Any?>): Any?
}
