package app.device

suspend fun ViewModelLoadCoroutine(fragment: AddDeviceDialogFragment) {
    // Suspends for as long as authStatus keeps emitting.
    fragment.viewModel.authStatus.collect(app.client.DispatchLambda(6, fragment))
}
