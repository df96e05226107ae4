package app.elvilio

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Call forms of [BinderDispatcher] that callers in this folder use besides those in
 * VBinderEngine.kt.
 */

/** `invoke(handle, method, value)`: a single plain argument rather than an array. */
@JvmName("invokeWithArgs")
suspend fun BinderDispatcher.invoke(handle: Long, method: Int, vararg params: Any): Any? =
    invoke(handle, method, arrayOf<Any>(*params))

/**
 * `transact(remote, method, params, callback)`: the compiled form of a call on [remote], resumed
 * through [callback]; returns COROUTINE_SUSPENDED while the reply is awaited.
 */
@Suppress("UNCHECKED_CAST")
fun BinderDispatcher.transact(remote: SharedHandle, method: Int, params: Array<out Any?>, callback: kotlin.coroutines.Continuation<Any?>?): Any? {
    val call: suspend () -> Any? = { invokeHandle(remote, method, params as Array<out Any>) }
    return call.startCoroutineUninterceptedOrReturn(callback!!)
}
