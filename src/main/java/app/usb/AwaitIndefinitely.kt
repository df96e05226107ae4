/*
 * Suspends the caller until its coroutine is cancelled; it never returns normally.
 */
package app.usb

import kotlinx.coroutines.awaitCancellation

class AwaitIndefinitely {
    suspend operator fun invoke(): Nothing = awaitCancellation()
}
