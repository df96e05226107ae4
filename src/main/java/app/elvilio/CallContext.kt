package app.elvilio

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation of an incoming VBinder call, as the decompiled `onTransact(code, args,
 * context)` entries take it: it hands the result on to the suspended caller.
 */
open class CallContext(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context

    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
}
