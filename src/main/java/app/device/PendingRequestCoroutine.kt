package app.device

class PendingRequestCoroutine(private val owner: DevicePagerFragment) {
    suspend fun run() {
        // Returns without collecting when the view model or its auth status is null.
        val vm = owner.viewModel ?: return
        val authStatus = vm.bootStatus ?: return
        authStatus.collect(DeviceListCollector(owner, 1))
    }
}
