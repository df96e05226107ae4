package app.device

class PendingRequestCoroutine(private val owner: RestoreHostFragment) {
    suspend fun run() {
        // Returns without collecting when the view model or its auth status is null.
        val vm = owner.viewModel ?: return
        val authStatus = vm.authStatus ?: return
        authStatus.collect(FileHandle(owner, 1))
    }
}
