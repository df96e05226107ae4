package app.elvilio

/** A plain device command with (id, type, payload), as SensorConfigSender sends it. */
open class Packet(id: Int, type: Int, payload: ByteArray?) : ResponsePacket(id, type, payload)
