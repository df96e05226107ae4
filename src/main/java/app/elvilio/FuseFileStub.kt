package app.elvilio

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Incoming calls on an IFuseFile (com.fennetix.elvilio.sharedfolder.IFuseFile) by method code:
 * 1 open, 2 read, 3 write, 4 flush, 5 getSize, 6 truncate. Returns the result, or
 * COROUTINE_SUSPENDED when the call suspends and later resumes [call].
 */
object FuseFileStub {
    @JvmStatic
    fun dispatch(target: IFuseFile, code: Int, args: Array<Any?>, call: TransactionCall): Any? {
        val body: suspend () -> Any? = {
            when (code) {
                1 -> target.open()
                2 -> target.read(args[0] as Long, args[1] as Int)
                3 -> target.write(args[0] as Long, args[1] as ByteArray)
                4 -> target.flush()
                5 -> target.getSize()
                6 -> target.truncate(args[0] as Int)
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
        return body.startCoroutineUninterceptedOrReturn(call)
    }
}
