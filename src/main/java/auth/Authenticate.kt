package auth

import android.util.Log
import app.usb3.UdiskConnection

/**
 * Authenticates the device's U-disk [disk] with [pin] after a new activation PIN was set
 * (BindPasswordFragment.bindDevice); true when the disk accepted it.
 *
 * Stand-in: the exchange belongs to the native auth library, which is not part of this build and
 * whose stand-in (PasswordAuthFlow) has no such step, so the answer is false and the caller logs
 * U-disk-only mode and goes home. [flag] is passed through unread.
 */
suspend fun authenticate(disk: UdiskConnection, flag: Boolean, pin: String): Boolean {
    Log.w("AuthUiFlow", "authenticate: the native auth library is not part of this build")
    return false
}
