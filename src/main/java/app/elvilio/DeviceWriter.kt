/*
 * Writes the range given by offset and length through the session's channel.
 */
package app.elvilio

import app.usb3.ElviLioSession

internal suspend fun writeDevice(session: ElviLioSession, offset: Int, length: Int) {
    val channel = session.channel
    channel.write(offset, length)
}
