// Stand-in: the device's side of the auth payload exchange (SECURITY PROTOCOL OUT 0xB5 carries the
// request, IN 0xA2 fetches the answer), in the plain form the auth library's stand-in
// (stubs/libs/app/usb3/PasswordAuthFlow.kt, app/crypto/PasswordStore.java) sends. Every answer is
// computed from the request and this device's state: its auth mode, lock type and secret, the hosts
// it knows, wrong tries and the lockout they earn.
package standin

import app.auth.AuthMethod
import app.auth.AuthMode
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong

class AuthDevice(val device: DeviceStandIn) {
    /** The mode the device reports; RECOVERY reads once, then the restore ends and the device is INIT. */
    @Volatile var mode = AuthMode.INIT
    /** How the device is unlocked, and with what (UTF-8 of the password, PIN or pattern cells). */
    @Volatile var lock = AuthMethod.PIN
    @Volatile var secret = "1234"
    @Volatile var recoveryKey = "RECOVERY-KEY"
    private fun clock() = System.currentTimeMillis()
    val hosts = mutableMapOf<String, String>()
    @Volatile var wrongTries = 0
    @Volatile var lockedUntil = 0L
    /** How long a lockout lasts (tests shorten it). */
    @Volatile var lockoutMs = 30_000L
    @Volatile var boots = 0
    @Volatile var latencyMs = 40L
    @Volatile var unlocked = false
    @Volatile var admitted = false
    private var nonce = ByteArray(0)
    private val nonces = AtomicLong(0x5eed)
    private var pending = ByteArray(0)

    init {
        device.storage.commands[0xB5] = MassStorage.Command { _, data ->
            // The device takes a moment over each request, as over USB (the app's launched status
            // emits on the main thread run meanwhile, as they do on a phone).
            Thread.sleep(latencyMs)
            synchronized(this) { pending = answer(data) }
            MassStorage.Answer.ok(ByteArray(0))
        }
        device.storage.commands[0xA2] = MassStorage.Command { _, _ ->
            MassStorage.Answer.ok(synchronized(this) { pending.also { pending = ByteArray(0) } })
        }
    }

    /** A host this device already knows, as if it had been added earlier (the phone stores [credential]). */
    fun knownHost(credential: String, name: String = "phone") {
        hosts[credential] = name
    }

    private fun answer(request: ByteArray): ByteArray {
        val buffer = ByteBuffer.wrap(request)
        val op = buffer.get().toInt()
        if (op == REGISTER) {
            val byInit = buffer.get().toInt() == 1
            val name = String(request, 2, request.size - 2)
            // A new phone is taken after the device password or key was given (tasks 6 / 7).
            if (byInit && mode != AuthMode.INIT || !admitted) return byteArrayOf(REFUSED)
            admitted = false
            val credential = "host-${hosts.size + 1}-${device.serial}"
            hosts[credential] = name
            // A NEW device (its password set, no host yet) is bound to the first host it takes.
            if (mode == AuthMode.NEW) mode = AuthMode.BIND
            return byteArrayOf(0) + credential.toByteArray()
        }
        val credential = String(ByteArray(buffer.short.toInt()).also { buffer.get(it) })
        val data = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val known = credential in hosts
        return when (op) {
            STATE -> {
                val reported = mode
                if (reported == AuthMode.RECOVERY) mode = AuthMode.INIT
                val lockType = if (reported == AuthMode.BIND) lock.ordinal + 1 else 0
                byteArrayOf(0, reported.ordinal.toByte(), lockType.toByte())
            }
            START -> byteArrayOf(if (known) 0 else REFUSED)
            CHALLENGE -> {
                if (!known) return byteArrayOf(REFUSED)
                nonce = ByteBuffer.allocate(8).putLong(nonces.incrementAndGet()).array()
                val until = if (lockedUntil > clock()) (lockedUntil + 999) / 1000 else 0L
                byteArrayOf(0) + ByteBuffer.allocate(8).putLong(until).array() + nonce
            }
            CHECK -> byteArrayOf(check(known, data))
            else -> byteArrayOf(if (task(op - TASK, known, data)) 0 else REFUSED)
        }
    }

    /** 0 unlocked; 1 wrong (counted; from the 5th wrong try on each locks for 30 s); 2 locked out; 3 bad step. */
    private fun check(known: Boolean, data: ByteArray): Byte {
        val method = AuthMethod.values()[data[0].toInt()]
        val response = data.copyOfRange(2, 2 + data[1])
        val entered = String(data, 2 + data[1], data.size - 2 - data[1])
        if (!known || mode != AuthMode.BIND || !response.contentEquals(nonce)) return 3
        nonce = ByteArray(0)
        if (lockedUntil > clock()) return 2
        if (method == lock && entered == secret) {
            wrongTries = 0
            unlocked = true
            return 0
        }
        wrongTries++
        if (wrongTries >= MAX_TRIES) lockedUntil = clock() + lockoutMs
        return 1
    }

    /** AuthFlowTask variants: 1 init, 2 refresh, 3 restore, 4 bind, 5 boot; 6 init auth, 7 open target, 8 activation PIN. */
    private fun task(variant: Int, known: Boolean, data: ByteArray): Boolean {
        if (variant == 6 || variant == 7) {
            // Init auth by key (6) or the U-disk's password (7): a phone may then register as a host.
            admitted = String(data) == (if (variant == 6) recoveryKey else secret)
            return admitted
        }
        // Activation PIN (set after the bind warning, by a phone the new device knows not yet): a device in
        // INIT takes it as its secret and binds.
        if (variant == 8) return (mode == AuthMode.INIT).also { if (it) { secret = String(data); mode = AuthMode.BIND } }
        if (!known) return false
        return when (variant) {
            1 -> mode == AuthMode.INIT
            3 -> (String(data) == recoveryKey).also { if (it) mode = AuthMode.RECOVERY }
            4 -> (mode == AuthMode.RECOVERY || mode == AuthMode.ERROR).also { if (it) mode = AuthMode.BIND }
            5 -> unlocked.also { if (it) boots++ }
            else -> false
        }
    }

    companion object {
        const val STATE = 1
        const val START = 2
        const val CHALLENGE = 3
        const val CHECK = 4
        const val REGISTER = 6
        const val TASK = 10
        const val REFUSED: Byte = 1
        const val MAX_TRIES = 5
    }
}
