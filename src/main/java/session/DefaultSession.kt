/*
 * A session identified by id alone: equals and hashCode ignore the timestamp, so two sessions with
 * the same id but different timestamps are equal and count as one key in hash sets and maps.
 */
package session

class DefaultSession(override val id: String, override val timestamp: Long) : Session {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultSession

        return if (id != other.id) false else true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DefaultSession(id=$id, timestamp=$timestamp)"
    }
}
