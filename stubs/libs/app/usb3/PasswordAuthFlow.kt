// Stand-in for the vendor's native auth library's session (not in the tree): it lets the project's
// code run by exchanging plain requests with the device through its PayloadCodec session
// (UdiskConnection.transform); the device (stubs/device/standin/AuthDevice.kt) applies the rules.
package app.usb3

import android.app.Application
import app.auth.AuthMethod
import app.auth.AuthMode
import app.crypto.PasswordStore
import app.elvilio.ByteArrayUtil
import java.nio.ByteBuffer
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The auth session of one device (UsbDeviceManager.getCachedSession): host auth, password auth and
 * host binding, exchanged with the device over its PayloadCodec session and kept in the device's
 * PasswordStore. Request: op byte, this phone's credential (2-byte length first), the op's data;
 * answer: status byte (0 = done), the op's data. A refused step throws IllegalStateException.
 */
class PasswordAuthFlow(@JvmField val usbDevice: UsbDeviceManager, @JvmField val application: Application) {
    /** The device's stored credential, named by its serial number in the app's files directory. */
    @JvmField
    val store = PasswordStore(usbDevice.device.serialNumber ?: "", application.filesDir.absolutePath)

    /** Handle of the device's password info (PrepareAuthFlow reads its lock type); null when none. */
    val info = MutableStateFlow<Number?>(null)

    /** The current challenge/response step of the exchange. */
    @JvmField
    val step = Step()

    /** Until when the device refuses input (ServiceCoroutine case 3); null when it does not. */
    val validUntil = MutableStateFlow<Date?>(null)

    /** The device's auth mode as this session last read it. */
    val stateFlow = MutableStateFlow(usbDevice.state ?: AuthMode.INVALID)

    /** Makes the authenticator that answers a step's challenge. */
    @JvmField
    val authenticatorFactory = AuthenticatorFactory()

    @Volatile
    var closed = false
        private set

    /** The session's channel to the device; closing it ends the session. */
    @JvmField
    val channel = Channel { closed = true }

    /** The same channel under the names OpenDeviceCoroutine and SessionStarter2 read. */
    @JvmField
    val transport = channel

    @JvmField
    val usbChannel = channel

    /** A channel whose close() throws no checked exception (Java callers close it without a try). */
    fun interface Channel {
        fun close()
    }

    class Step {
        /** Handle of the step's challenge and response (ByteArrayUtil); null when there is none. */
        var handle: Number? = null
    }

    inner class AuthenticatorFactory {
        /** Asks the device for a challenge and makes the step's handle for it. */
        fun create(): Authenticator {
            val answer = ByteBuffer.wrap(exchange(OP_CHALLENGE))
            val until = answer.long
            val challenge = ByteArray(answer.remaining()).also { answer.get(it) }
            val handle = PasswordStore.open(step)
            ByteArrayUtil.steps[handle] = ByteArrayUtil.Step(challenge, null, until)
            step.handle = handle
            return Authenticator()
        }
    }

    /** Answers the device's challenge: the stand-in returns it unchanged (a nonce the check sends back). */
    class Authenticator {
        fun respond(challenge: ByteArray): ByteArray = challenge
    }

    /** True while the session is open (the library opened the device's store). */
    fun isValid(): Boolean = !closed

    /**
     * Ends the host session on the device before a restart; the device refuses it from a phone
     * whose credential it does not know (handleHostState then takes the host-auth-fail path).
     */
    fun stop() {
        start()
        exchange(OP_START)
    }

    /** Starts the session's steps afresh. */
    fun start() {
        step.handle?.let { ByteArrayUtil.steps.remove(it.toLong()) }
        step.handle = null
    }

    /** Forgets the session's step (a failed host auth starts over). */
    fun reset() = start()

    /** Reads the device's auth mode and lock type into usbDevice.state, stateFlow and info. */
    fun refresh() {
        val answer = exchange(OP_STATE)
        val mode = AuthMode.values()[answer[0].toInt()]
        usbDevice.state = mode
        stateFlow.value = mode
        info.value = if (answer[1].toInt() == 0) null else PasswordStore.open(answer[1].toInt())
    }

    fun commit() {}

    suspend fun execute(): Any? = refresh()

    /** Checks the user's secret against the step's challenge; false when wrong or locked out. */
    fun check(method: AuthMethod, secret: ByteArray): Boolean {
        val response = step.handle?.let { ByteArrayUtil.steps[it.toLong()]?.response } ?: ByteArray(0)
        val data = ByteBuffer.allocate(2 + response.size + secret.size)
            .put(method.ordinal.toByte()).put(response.size.toByte()).put(response).put(secret).array()
        return answer(OP_CHECK, data)[0].toInt() == 0
    }

    /** The key the session's init auth (variant 6) was accepted with; the native session keeps it for the restore. */
    private var initKey = ByteArray(0)

    /**
     * A device step by AuthFlowTask variant (1 init, 3 restore, 4 bind, 5 boot; 6 init auth and 7
     * open target with [data]). The restore (AuthFlowTask(flow, null, 3), after initAuth) is sent
     * with the key the init auth was accepted with.
     */
    fun run(variant: Int, data: ByteArray = if (variant == 3) initKey else ByteArray(0)): Boolean =
        (answer(OP_TASK + variant, data)[0].toInt() == 0).also { if (it && variant == 6) initKey = data }

    private fun exchange(op: Int, data: ByteArray = ByteArray(0)): ByteArray {
        val answer = answer(op, data)
        kotlin.check(answer[0].toInt() == 0) { "device refused op $op (${answer[0]})" }
        return answer.copyOfRange(1, answer.size)
    }

    private fun answer(op: Int, data: ByteArray): ByteArray {
        val credential = store.credential() ?: ByteArray(0)
        val request = ByteBuffer.allocate(3 + credential.size + data.size)
            .put(op.toByte()).putShort(credential.size.toShort()).put(credential).put(data).array()
        val answer = usbDevice.getSession().transform(request)
        kotlin.check(answer.isNotEmpty()) { "device gave no answer to op $op" }
        return answer
    }

    companion object {
        const val OP_STATE = 1
        const val OP_START = 2
        const val OP_CHALLENGE = 3
        const val OP_CHECK = 4
        /** AuthFlowTask variant n is op OP_TASK + n (PasswordStore.OP_REGISTER = 6 stays free). */
        const val OP_TASK = 10
    }
}
