package state

/** What a phone service asks of the app's UI state while a session runs. */
interface StateHolder {
    /** Asks the user for location permission; true when granted. */
    suspend fun requestLocationPermission(): Boolean
}
