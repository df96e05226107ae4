package app.usb3

import android.app.Application
import app.auth.AuthMode
import app.crypto.PasswordStore
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The auth session of one device (UsbDeviceManager.getCachedSession): host auth, password auth and
 * host binding, exchanged with the device over its PayloadCodec session and kept in the device's
 * PasswordStore. The exchange steps run in the vendor's native auth library, which is not part of
 * this tree: the members are the ones the callers use, and each step that needs that library
 * throws UnsupportedOperationException (the callers catch it and take their failure path).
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

    /** Until when the last exchange holds (ServiceCoroutine case 3); null when unknown. */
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
        /** Native handle of the step's challenge and response; null when there is none. */
        var handle: Number? = null
    }

    class AuthenticatorFactory {
        fun create(): Authenticator = Authenticator()
    }

    class Authenticator {
        fun respond(challenge: ByteArray): ByteArray = throw missing()
    }

    /** True while the stored credential is valid and the session is open. */
    fun isValid(): Boolean = !closed && store.isValid()

    fun start(): Unit = throw missing()

    fun stop(): Unit = throw missing()

    fun reset(): Unit = throw missing()

    fun refresh(): Unit = throw missing()

    fun commit(): Unit = throw missing()

    suspend fun execute(): Any? = throw missing()

    private companion object {
        fun missing() = UnsupportedOperationException("the native auth library is not part of this build")
    }
}
