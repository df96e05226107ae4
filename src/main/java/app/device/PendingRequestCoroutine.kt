package app.device

class PendingRequestCoroutine(private val owner: RestoreHostFragment) {
    suspend fun run() {
        // Returns without collecting when the view model or its auth status is null.
        val vm = owner.viewModel ?: return
        // FileHandle kind 1 casts each value to BootScreen: bootStatus (authStatus carries ScanState, which failed the cast).
        val authStatus = vm.bootStatus ?: return
        authStatus.collect(FileHandle(owner, 1))
    }
}
