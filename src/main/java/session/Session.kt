package session

/** A telemetry session: its id and the time it started (DefaultSession). */
interface Session {
    val id: String
    val timestamp: Long
}
