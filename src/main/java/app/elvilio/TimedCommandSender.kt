/*
 * Sends the stored value to the dispatcher as invoke(0L, 1, value).
 */
package app.elvilio

class TimedCommandSender(
    private val client: BinderDispatcher,
    private val value: Long
) {
    suspend fun invokeSuspend() {
        client.invoke(0L, 1, value)
    }
}
