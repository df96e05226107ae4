@file:JvmName("ApiClientCalls")

package app.elvilio

import app.connection.UsbConnection
import app.transport.ApiClient

/** ApiClient.readBytes: the next reply from the device. */
suspend fun readBytes(client: ApiClient): ByteArray = (client as UsbConnection).readResponse()

/** ApiClient.sendPacket: sends [data] with [flag] (app.device.UsbChannel.sendRaw). */
suspend fun sendPacket(client: ApiClient, flag: Boolean, data: Any?) = (client as app.device.UsbChannel).sendRaw(flag, data)
