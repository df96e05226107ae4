package app.support

import app.elvilio.CallContext
import app.elvilio.ISharedFolderProvider
import kotlin.coroutines.Continuation
import sharedfolder.SharedFolderStub

/** The server-side call router of the shared-folder provider, under the name SharedFolderProvider2 calls. */
object ContinuationUtils {
    /** Runs the provider method of call [code] ([SharedFolderStub]), resumed through [state]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(provider: ISharedFolderProvider, code: Int, args: Array<Any?>, state: Continuation<*>): Any? =
        SharedFolderStub.dispatch(provider, code, args, CallContext(state as Continuation<Any?>))
}
