/*
 * Client proxy for the shared-folder binder interface. Each transaction goes through a
 * BinderDispatcher to the RemoteBinder, and the remote is closed on close or on finalization.
 */
package app.elvilio

import app.transport.RemoteBinder
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SharedFolderProxy2(
    private val dispatcher: BinderDispatcher,
    private val remote: RemoteBinder
) : NativeHandle, SharedFolderService {
    override val descriptor: String
        get() = "com.fennetix.elvilio.sharedfolder.ISharedFolderService"

    override fun close() {
        remote.close()
    }

    override fun handle(): Long = remote.nativeHandle()

    fun finalize() {
        remote.close()
    }

    override fun transact(code: Int, args: Array<Any?>, callback: ContinuationCallback?): Any? =
        when (code) {
            1 -> {
                // Only code 1 is handled, and its first argument must be a SharedFolderProvider or
                // the cast throws.
                val result = dispatcher.transact(remote, 1, arrayOf(args[0] as SharedFolderProvider), callback)
                // COROUTINE_SUSPENDED is passed back so the caller's continuation resumes later;
                // any other result becomes Unit.
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
            else -> throw IllegalArgumentException("Unknown method")
        }
}
