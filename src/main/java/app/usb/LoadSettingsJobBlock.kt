package app.usb

import kotlinx.coroutines.CoroutineScope

/** runLoadSettingsJob as the block ClientViewModel's init launches. */
class LoadSettingsJob(private val viewModel: ClientViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runLoadSettingsJob(viewModel)
}
