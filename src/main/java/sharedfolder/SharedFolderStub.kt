package sharedfolder

import app.elvilio.CallContext
import app.elvilio.ISharedFolderProvider
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Server side of ISharedFolderProvider: runs the method a call code names. Codes as
 * SharedFolderProxy sends them: 1 roots, 2 attributes, 3 readDir, 4 writeFile, 5 copy, 6 remove,
 * 7 create, 8 move, 9 mkdir (the operation each runs on the phone: SharedFolderProvider2).
 */
object SharedFolderStub {
    @JvmStatic
    fun dispatch(provider: ISharedFolderProvider, code: Int, args: Array<Any?>, context: CallContext): Any? {
        val p = provider
        val call: suspend () -> Any? = {
            when (code) {
                1 -> p.listRoots()
                2 -> p.getAttributes(args[0] as String)
                3 -> p.readDir(args[0] as String, args[1] as String)
                4 -> p.writeFile(args[0] as String, args[1] as String)
                5 -> p.copyEntry(args[0] as String, args[1] as String, args[2] as String)
                6 -> p.removeEntry(args[0] as String)
                7 -> p.createFile(args[0] as String, args[1] as String)
                8 -> p.moveEntry(args[0] as String, args[1] as String, args[2] as String)
                9 -> p.makeDirectory(args[0] as String, args[1] as String)
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
        return call.startCoroutineUninterceptedOrReturn(context)
    }
}
