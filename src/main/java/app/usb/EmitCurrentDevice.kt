/*
 * Publishes the view model's current session, which may be null, to scanStatus; the scope-taking
 * overload ignores its scope.
 */
package app.usb

class EmitCurrentDevice(private val viewModel: ClientViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.scanStatus.emit(viewModel.currentSession)
    }
}
