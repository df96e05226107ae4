// kotlin.text.contains(other) (StringsKt) under the extension name the code calls (x0); the same
// reading as u7.q_2.x0.
@file:JvmName("X0Kt")

package u7

fun CharSequence.x0(other: CharSequence): Boolean = this.contains(other, ignoreCase = false)
