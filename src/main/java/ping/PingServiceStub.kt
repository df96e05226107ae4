package ping

import app.elvilio.CallContext
import app.elvilio.IPingService
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Server side of IPingService: runs the method a call code names on the local service. */
object PingServiceStub {
    @JvmStatic
    fun dispatch(service: IPingService, code: Int, args: Array<Any?>, context: CallContext): Any? {
        val call: suspend () -> Any? = {
            when (code) {
                1 -> service.getVersion()
                2 -> service.writeBytes(args[0] as ByteArray)
                3 -> service.ping(args[0] as Int)
                4 -> service.getStatus(args[0] as Int)
                5 -> service.echoInt(args[0] as Int, args[1] as Int)
                6 -> service.setTimeout(args[0] as Int, args[1] as Int)
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
        return call.startCoroutineUninterceptedOrReturn(context)
    }
}
